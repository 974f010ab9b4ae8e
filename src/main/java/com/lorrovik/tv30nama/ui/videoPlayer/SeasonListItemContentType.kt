/*
 * Turns an item-based content type function into an index-based one via items.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

class SeasonListItemContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
