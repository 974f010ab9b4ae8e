/*
 * Content-type function that answers null for every item.
 */
package com.lorrovik.tv30nama.ui.homePage

object GenreBarNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
