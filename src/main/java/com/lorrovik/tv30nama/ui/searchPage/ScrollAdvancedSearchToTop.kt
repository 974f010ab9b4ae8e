/*
 * Action that launches an animated scroll of advancedSearchListState to offset 0 in coroutineScope
 * and returns without waiting for it.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollAdvancedSearchToTop(private val coroutineScope: CoroutineScope, private val advancedSearchListState: ScrollState) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            advancedSearchListState.animateScrollTo(0)
        }
    }
}
