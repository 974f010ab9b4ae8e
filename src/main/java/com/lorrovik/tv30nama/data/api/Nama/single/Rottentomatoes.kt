/*
 * Pairs a Rotten Tomatoes link with an integer score, both required.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Rottentomatoes(
    val link: String,
    val score: Int
)
