/*
 * Returns the content type that the given function picks for the string at an index.
 */
package com.lorrovik.tv30nama.ui.homePage

class GenreBarItemContentType(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
