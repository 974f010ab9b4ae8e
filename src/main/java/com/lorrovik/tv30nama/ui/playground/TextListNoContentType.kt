/*
 * Content-type function that returns null for any item, giving none a distinct type.
 */
package com.lorrovik.tv30nama.ui.playground

object TextListNoContentType: Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
