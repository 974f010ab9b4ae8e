package com.lorrovik.tv30nama.ui.videoPlayer

// Action that does nothing
internal object EpisodesFocusDefault : () -> Unit {
    /**
     * Nothing happens when invoked.
     */
    override fun invoke() {
    }
}
