/*
 * Holds a link, an integer score, an integer vote count and a top_250 value of type Any.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Imdb(
    val link: String,
    val score: Int,
    val top_250: Any,
    val votes: Int
)
