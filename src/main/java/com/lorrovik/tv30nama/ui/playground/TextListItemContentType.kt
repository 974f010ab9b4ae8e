/*
 * Adapts an item-based content-type function to the index-based form, e.g. index 2 yields
 * contentType(items[2]).
 */
package com.lorrovik.tv30nama.ui.playground

class TextListItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
