/*
 * Holds four non-null strings, one for each size: big, large, medium and small.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Jpg(
    val big: String,
    val large: String,
    val medium: String,
    val small: String
)
