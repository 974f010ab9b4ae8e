/*
 * Holds link, score, votes and top_250, which is a String, not a number; every field is nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Imdb(
    val link: String?,
    val score: Double?,
    val top_250: String?,
    val votes: Int?
)
