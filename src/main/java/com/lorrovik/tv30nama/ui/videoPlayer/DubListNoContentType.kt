/*
 * Returns a null content type for every dub; only the index lookup remains.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import com.lorrovik.tv30nama.data.api.Nama.stream.Dub

class DubListNoContentType(private val items: List<Dub>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
