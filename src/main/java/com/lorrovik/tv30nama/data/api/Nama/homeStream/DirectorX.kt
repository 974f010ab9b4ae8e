/*
 * Non-null counterpart of Director, so each field must hold a value.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class DirectorX(
    val imdb: String,
    val name: String,
    val order: Int
)
