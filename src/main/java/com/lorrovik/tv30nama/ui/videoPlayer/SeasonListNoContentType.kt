package com.lorrovik.tv30nama.ui.videoPlayer

// Default content type: every item has none
object SeasonListNoContentType : Function1<Any?, Any?> {
    /**
     * Returning null gives every item the same content type.
     */
    override fun invoke(item: Any?) = null
}
