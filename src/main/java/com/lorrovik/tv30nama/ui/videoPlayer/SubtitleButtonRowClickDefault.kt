/*
 * Click callback for subtitle row buttons that ignores the string it gets.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

internal object SubtitleButtonRowClickDefault : (String) -> Unit {
    override fun invoke(it: String) {}
}
