/*
 * Pairs a Rotten Tomatoes score, held as a whole Int, with its non-null link string.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Rottentomatoes(
    val link: String,
    val score: Int
)
