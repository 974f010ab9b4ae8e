package com.lorrovik.tv30nama.ui.mainPage

import androidx.navigation.NavOptionsBuilder

/**
 * Identical to SideBarSignInNavOptions; keep both in step if the pop target changes.
 */
internal object SideBarSignOutNavOptions : (NavOptionsBuilder) -> Unit {
    // Pops the back stack up to destination id 0 before navigating.
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Uses the Int overload of popUpTo, so 0 is a destination id, not a route.
        navOptionsBuilder.popUpTo(0)
    }
}
