/*
 * Animates a scroll state back to offset zero, suspending until the animation ends.
 */
package com.lorrovik.tv30nama.ui.categoryPage

import androidx.compose.foundation.ScrollState

private suspend fun scrollListToStart(listState: ScrollState){
    listState.animateScrollTo(0)
}
