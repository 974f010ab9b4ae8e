package com.lorrovik.tv30nama.ui.videoPlayer

// Action that does nothing
internal object IgnoreSeekFinished : () -> Unit {
    /**
     * Nothing happens when invoked; callers get a click target without an effect.
     */
    override fun invoke() {
    }
}
