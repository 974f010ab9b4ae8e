/*
 * Holds four required String values, one for each size name.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Jpg(
    val big: String,
    val large: String,
    val medium: String,
    val small: String
)
