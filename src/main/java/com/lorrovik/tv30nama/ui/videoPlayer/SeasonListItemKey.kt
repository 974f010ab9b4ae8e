/*
 * Turns an item-based key function into an index-based one via items.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

class SeasonListItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
