/*
 * Turns a key function of position and post into a position-only one, looking the post up in
 * items.
 */
package com.lorrovik.tv30nama.ui.searchPage

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post

class SearchResultItemKey(val key: (Int, Any?) -> Any?, val items: List<Post>) : (Int) -> Any? {
    override fun invoke(position: Int): Any? {
        return key(position, items[position])
    }
}
