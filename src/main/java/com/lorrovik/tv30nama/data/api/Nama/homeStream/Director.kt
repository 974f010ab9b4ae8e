/*
 * Holds one director's name, imdb value and order, all nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Director(
    val imdb: String?,
    val name: String?,
    val order: Int?
)
