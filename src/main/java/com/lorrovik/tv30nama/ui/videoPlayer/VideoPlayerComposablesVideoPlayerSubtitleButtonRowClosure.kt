package com.lorrovik.tv30nama.ui.videoPlayer

/**
 * No-op subtitle handler that ignores the chosen option.
 */
internal object VideoPlayerComposablesVideoPlayerSubtitleButtonRowClosure : (String) -> Unit {
    override fun invoke(it: String) {}
}
