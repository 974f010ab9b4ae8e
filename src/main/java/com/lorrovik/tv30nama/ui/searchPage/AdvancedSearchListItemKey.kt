/*
 * Maps an index to a key by passing the index and the Choice at that index to the given key
 * function.
 */
package com.lorrovik.tv30nama.ui.searchPage

import com.lorrovik.tv30nama.data.api.Nama.searchParameters.Choice

class AdvancedSearchListItemKey(
    val key: Function2<Int, Any?, Any>,
    val items: List<Choice>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
