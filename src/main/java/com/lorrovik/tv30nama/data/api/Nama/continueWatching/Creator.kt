/*
 * Holds a creator's imdb string, name and order, all declared non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Creator(
    val imdb: String,
    val name: String,
    val order: Int
)
