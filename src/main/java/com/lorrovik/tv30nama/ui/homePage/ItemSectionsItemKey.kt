/*
 * Adapts an (index, item) key function to look up keys by index alone.
 */
package com.lorrovik.tv30nama.ui.homePage

class ItemSectionsItemKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
