/*
 * Turns a lazy list index into the key that key gives for the item at that index.
 */
package com.lorrovik.tv30nama.ui.homePage


class ActorBarItemKey(
    private val key: Function1<Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
