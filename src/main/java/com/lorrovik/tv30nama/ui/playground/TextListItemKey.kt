/*
 * Turns a list index into a key by passing that index's item to the key function.
 */
package com.lorrovik.tv30nama.ui.playground

class TextListItemKey(private val key: Function1<Any?, Any?>, private val items: List<Any?>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
