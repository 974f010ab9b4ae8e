/*
 * Null content type for every episode; items[i] still throws for bad indexes.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import com.lorrovik.tv30nama.data.api.Nama.stream.Hls

class EpisodeListNoContentType(private val items: List<Hls>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
