/*
 * Holds one cast entry; the `as` field needs backquotes because `as` is a Kotlin keyword.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Cast(
    val `as`: String?,
    val id: Int?,
    val image: Image?,
    val imdb: String?,
    val name: String?,
    val order: String?
)
