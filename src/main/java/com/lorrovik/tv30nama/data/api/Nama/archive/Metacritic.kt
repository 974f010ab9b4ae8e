/*
 * Stores a link and an integer score, unlike the Double score in Imdb and Nama.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Metacritic(
    val link: String,
    val score: Int
)
