/*
 * Click action that passes its stored item to onClick on each call.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

internal class SubtitleOptionClick(
    private val onClick: (String) -> Unit,
    private val item: String,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
