package com.lorrovik.tv30nama.ui.mainPage

/**
 * Stateless no-op callback; calling it never has any effect.
 */
internal object MainPageSideBarComposablesSideBarItemClosure2 : () -> Unit {
    override fun invoke() {}
}
