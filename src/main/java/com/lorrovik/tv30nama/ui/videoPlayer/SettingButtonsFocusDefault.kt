/*
 * Focus callback for the setting buttons that does nothing when called.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

internal object SettingButtonsFocusDefault : () -> Unit {
    override fun invoke() {}
}
