/*
 * Returns the key that the given function gives the string at an index.
 */
package com.lorrovik.tv30nama.ui.homePage

class GenreBarItemKey(
    private val key: (String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
