package com.lorrovik.tv30nama.ui.playground

/**
 * Another no-op action; invoking it has no effect.
 */
internal object PlaygroundComposablesScaleTestClosure1x2 : Function0<Unit> {
    override fun invoke() {}
}
