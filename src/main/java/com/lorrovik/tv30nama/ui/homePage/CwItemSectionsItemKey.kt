/*
 * Turns an (index, item) key function into an index-only lookup over items.
 */
package com.lorrovik.tv30nama.ui.homePage


class CwItemSectionsItemKey(
    private val key: Function2<Int, Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = key(index, items[index])
}
