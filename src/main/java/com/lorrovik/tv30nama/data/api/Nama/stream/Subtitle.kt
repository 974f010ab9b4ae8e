/*
 * Holds en and fa strings; either may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class Subtitle(
    val en: String?,
    val fa: String?
)
