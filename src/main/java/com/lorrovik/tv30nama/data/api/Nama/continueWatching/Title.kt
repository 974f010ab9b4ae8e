/*
 * English and local titles; either may be null, so callers must check.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Title(
    val english: String?,
    val local: String?
)
