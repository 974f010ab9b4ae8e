/*
 * Describes one subtitle entry; season is typed Any, so its runtime type must be checked before
 * use.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Subtitle(
    val language: String,
    val link: String,
    val quality: String,
    val season: Any,
    val single: Boolean,
    val type: String
)
