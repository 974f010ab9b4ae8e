/*
 * Reusable navigation-options lambda that applies popUpTo(0) to any NavOptionsBuilder it is given.
 */
package com.lorrovik.tv30nama.ui.loginPage

import androidx.navigation.NavOptionsBuilder

internal object MainPageNavOptions: Function1<NavOptionsBuilder, Unit> {
    override operator fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0)
    }
}
