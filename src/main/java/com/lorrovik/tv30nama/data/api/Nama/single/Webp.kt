/*
 * Holds four image size strings, big through small, none of them nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Webp(
    val big: String,
    val large: String,
    val medium: String,
    val small: String
)
