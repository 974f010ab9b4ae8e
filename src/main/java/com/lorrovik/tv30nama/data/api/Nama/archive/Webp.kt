/*
 * Holds four sized image variants as non-null strings named small, medium, large and big.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Webp(
    val big: String,
    val large: String,
    val medium: String,
    val small: String
)
