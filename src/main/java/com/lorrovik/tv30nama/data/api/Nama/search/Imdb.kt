/*
 * Holds an imdb link, a Double score, an Int vote count and a top_250 string.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Imdb(
    val link: String,
    val score: Double,
    val top_250: String,
    val votes: Int
)
