/*
 * Default play-button click that does nothing.
 */
package com.lorrovik.tv30nama.ui.homePage

internal object PlayButtonClickDefault : () -> Unit {
    override fun invoke() {}
}
