/*
 * A content-type function that gives null for every item.
 */
package com.lorrovik.tv30nama.ui.homePage


object ActorBarNoContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?) = null
}
