package com.lorrovik.tv30nama.ui.homePage

import kotlin.jvm.functions.Function0

/**
 * A no-op action; calling it changes nothing.
 */
internal object HomePageComposablesCwItemSectionsClosure2 : Function0<Unit> {
    override fun invoke() {
    }
}
