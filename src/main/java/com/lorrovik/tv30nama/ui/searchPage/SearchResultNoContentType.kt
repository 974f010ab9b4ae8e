/*
 * Gives every result the null content type; items[position] is still read, so out-of-range
 * positions throw.
 */
package com.lorrovik.tv30nama.ui.searchPage

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post

class SearchResultNoContentType(private val items: List<Post>) : (Int) -> Any? {
    override fun invoke(position: Int): Any? {
        items[position]
        return null
    }
}
