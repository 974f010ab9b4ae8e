/*
 * Holds four required strings named by size: big, large, medium, small.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Jpg(
    val big: String,
    val large: String,
    val medium: String,
    val small: String
)
