package com.lorrovik.tv30nama.ui.mainPage

import androidx.navigation.NavOptionsBuilder

/**
 * Identical to the 3x3x1x1 options; keep both in step if the pop target changes.
 */
internal object MainPageSideBarSideBarClosure3x3x2x1 : (NavOptionsBuilder) -> Unit {
    // Pops the back stack up to destination id 0 before navigating.
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(0)
    }
}
