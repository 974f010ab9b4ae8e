/*
 * Describes one cast entry with a nested Image, and `as` needs backticks because it is a Kotlin
 * keyword.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Cast(
    val `as`: String?,
    val id: Int?,
    val image: Image?,
    val imdb: String?,
    val name: String?,
    val order: String?
)
