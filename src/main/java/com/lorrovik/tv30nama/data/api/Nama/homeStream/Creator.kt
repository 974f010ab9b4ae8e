/*
 * Holds one creator's name, imdb value and order, all nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Creator(
    val imdb: String?,
    val name: String?,
    val order: Int?
)
