package com.lorrovik.tv30nama.ui.homePage

/**
 * A no-op singleton for places that require a () -> Unit callback.
 */
object FullItemDetailsHeroItemsClosure : () -> Unit {
    override fun invoke() {
    }
}
