/*
 * Represents one writer credit with an imdb string, a name and an Int order.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Writer(
    val imdb: String,
    val name: String,
    val order: Int
)
