/*
 * Holds english and local strings, each nullable; InfoX.title uses it.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class Title(
    val english: String?,
    val local: String?
)
