/*
 * Holds four jpg strings, one per size: big, large, medium and small.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Jpg(
    val big: String,
    val large: String,
    val medium: String,
    val small: String
)
