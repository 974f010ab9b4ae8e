/*
 * Holds an English title string beside an untyped local value; both may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Title(
    val english: String?,
    val local: Any?
)
