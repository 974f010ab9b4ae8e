package com.lorrovik.tv30nama.ui.videoPlayer

// Seek callback that ignores the new position
internal object IgnoreSeek : (Float) -> Unit {
    /**
     * The slider position is discarded, so dragging never moves playback.
     */
    override fun invoke(value: Float) {
    }
}
