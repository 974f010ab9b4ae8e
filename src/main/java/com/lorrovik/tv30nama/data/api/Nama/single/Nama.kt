/*
 * Holds a Double score, unlike the Int score in Imdb, plus a vote count and a top_100 value of
 * type Any.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Nama(
    val score: Double,
    val top_100: Any,
    val votes: Int
)
