/*
 * Holds a link, a Double score and an Int vote count.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Mydramalist(
    val link: String,
    val score: Double,
    val votes: Int
)
