/*
 * Four strings, one per size from small to big, for a WebP image.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Webp(
    val big: String,
    val large: String,
    val medium: String,
    val small: String
)
