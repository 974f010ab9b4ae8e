/*
 * Returns null as the content type after reading the item at the index.
 */
package com.lorrovik.tv30nama.ui.searchPage

class EncoderListNoContentType(
    val items: List<String>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
