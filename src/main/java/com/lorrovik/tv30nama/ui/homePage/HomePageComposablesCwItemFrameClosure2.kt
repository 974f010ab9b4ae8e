package com.lorrovik.tv30nama.ui.homePage

import kotlin.jvm.functions.Function0

/**
 * A no-op action used where a callback is required but nothing should happen.
 */
internal object HomePageComposablesCwItemFrameClosure2 : Function0<Unit> {
    override fun invoke() {
    }
}
