/*
 * Holds four nullable strings keyed by size: big, large, medium and small.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Webp(
    val big: String?,
    val large: String?,
    val medium: String?,
    val small: String?
)
