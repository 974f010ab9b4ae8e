/*
 * Holds one cast entry; `as` is backtick-escaped because as is a Kotlin keyword.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Cast(
    val `as`: String,
    val id: Int,
    val image: Image,
    val imdb: String,
    val name: String,
    val order: Int
)
