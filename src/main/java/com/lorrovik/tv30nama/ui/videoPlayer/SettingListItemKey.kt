/*
 * Adapts an index-and-entry key function to an index-only one.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

class SettingListItemKey(
    private val key: (index: Int, item: String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
