/*
 * Focus callback for subtitle row buttons that does nothing when called.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

internal object SubtitleButtonRowFocusDefault : () -> Unit {
    override fun invoke() {}
}
