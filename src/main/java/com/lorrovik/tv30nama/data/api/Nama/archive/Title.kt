/*
 * Holds english and local title strings, either of which may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Title(
    val english: String?,
    val local: String?
)
