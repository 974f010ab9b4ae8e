/*
 * Maps an index to a key by passing the index and its string to the key function.
 */
package com.lorrovik.tv30nama.ui.searchPage

class EncoderListItemKey(
    val key: Function2<Int, Any?, Any>,
    val items: List<String>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
