/*
 * Pairs a link with an integer score.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Metacritic(
    val link: String,
    val score: Int
)
