/*
 * Focus callback with no arguments that ignores every call.
 */
package com.lorrovik.tv30nama.ui.homePage

internal object ItemSectionsFocusDefault : () -> Unit {
    override fun invoke() {}
}
