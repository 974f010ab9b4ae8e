/*
 * Describes one cast entry with a nested Image; every field is nullable, so callers must
 * null-check.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Cast(
    val `as`: String?,
    val id: Int?,
    val image: Image?,
    val imdb: String?,
    val name: String?,
    val order: Int?
)
