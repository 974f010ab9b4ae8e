/*
 * Stores imdb, name and order, all nullable, unlike WriterX, whose fields are non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Writer(
    val imdb: String?,
    val name: String?,
    val order: Int?
)
