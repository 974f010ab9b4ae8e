/*
 * Groups nullable end, intro and previously start/end strings with a token.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class Options(
    val end: String?,
    val intro_end: String?,
    val intro_start: String?,
    val previously_end: String?,
    val previously_start: String?,
    val token: String?
)
