/*
 * Trash-button click that returns Unit and does nothing else.
 */
package com.lorrovik.tv30nama.ui.homePage

internal object TrashButtonClickDefault : () -> Unit {
    override fun invoke() = Unit
}
