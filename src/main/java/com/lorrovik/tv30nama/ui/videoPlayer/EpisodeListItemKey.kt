/*
 * Adapts a key function of index and Hls entry to an index-only key.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import com.lorrovik.tv30nama.data.api.Nama.stream.Hls

class EpisodeListItemKey(
    private val key: (Int, Hls) -> Any,
    private val items: List<Hls>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(i, items[i])
}
