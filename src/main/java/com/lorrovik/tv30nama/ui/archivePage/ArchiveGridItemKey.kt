/*
 * Turns an (index, item) key function into an index-only lookup over items.
 */
package com.lorrovik.tv30nama.ui.archivePage

class ArchiveGridItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
