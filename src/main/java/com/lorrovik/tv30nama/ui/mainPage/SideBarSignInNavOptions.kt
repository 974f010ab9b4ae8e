package com.lorrovik.tv30nama.ui.mainPage

import androidx.navigation.NavOptionsBuilder

/**
 * Single shared instance, so every navigate call reuses the same options lambda; inclusive stays
 * at its default.
 */
internal object SideBarSignInNavOptions : (NavOptionsBuilder) -> Unit {
    // Pops the back stack up to destination id 0 before navigating.
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // With inclusive false, an entry whose id is 0 would itself stay on the stack.
        navOptionsBuilder.popUpTo(0)
    }
}
