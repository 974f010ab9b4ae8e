/*
 * Holds four image strings, one for each size: big, large, medium and small.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Webp(
    val big: String,
    val large: String,
    val medium: String,
    val small: String
)
