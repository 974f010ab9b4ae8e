/*
 * Adapts a key function of index and dub to an index-only key.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import com.lorrovik.tv30nama.data.api.Nama.stream.Dub

class DubListItemKey(
    private val key: (Int, Dub) -> Any,
    private val items: List<Dub>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(i, items[i])
}
