/*
 * Holds four nullable String fields named big, large, medium and small; any of them may be
 * missing.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Jpg(
    val big: String?,
    val large: String?,
    val medium: String?,
    val small: String?
)
