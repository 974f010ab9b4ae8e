/*
 * Mirrors Writer's imdb, name and order fields, but declares none of them nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class WriterX(
    val imdb: String,
    val name: String,
    val order: Int
)
