/*
 * Holds one cast entry; `as` needs backticks because it is a Kotlin keyword.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Cast(
    val `as`: String?,
    val imdb: String?,
    val name: String?,
    val order: Int?
)
