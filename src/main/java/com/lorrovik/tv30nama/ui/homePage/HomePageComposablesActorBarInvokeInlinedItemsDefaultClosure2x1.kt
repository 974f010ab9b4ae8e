package com.lorrovik.tv30nama.ui.homePage


/**
 * Returns null for every argument, so any item it is applied to gets no content type.
 */
object HomePageComposablesActorBarInvokeInlinedItemsDefaultClosure2x1 : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?) = null
}
