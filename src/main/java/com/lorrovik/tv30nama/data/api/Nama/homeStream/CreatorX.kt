/*
 * Same shape as Creator, but every field is non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class CreatorX(
    val imdb: String,
    val name: String,
    val order: Int
)
