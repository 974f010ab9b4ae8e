/*
 * A callback that flips the shared Compose boolean state on each call, turning true to false and
 * false to true.
 */
package com.lorrovik.tv30nama.ui.singlePage

import androidx.compose.runtime.MutableState

class ToggleAddToList(private val openAddToList: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openAddToList.value = !openAddToList.value
    }
}
