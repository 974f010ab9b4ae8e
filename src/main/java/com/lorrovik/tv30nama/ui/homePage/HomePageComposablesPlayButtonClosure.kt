package com.lorrovik.tv30nama.ui.homePage

internal object HomePageComposablesPlayButtonClosure : () -> Unit {
    /**
     * Empty callback; pressing with this handler does nothing.
     */
    override fun invoke() {}
}
