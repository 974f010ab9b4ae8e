/*
 * Holds a link string and an integer score; neither field is nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Metacritic(
    val link: String,
    val score: Int
)
