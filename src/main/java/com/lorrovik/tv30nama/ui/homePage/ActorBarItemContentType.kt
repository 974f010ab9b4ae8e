/*
 * Turns a lazy list index into the content type of the item at that index.
 */
package com.lorrovik.tv30nama.ui.homePage


class ActorBarItemContentType(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
