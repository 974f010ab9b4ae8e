/*
 * Describes one subtitle: language, link, quality, season, type, and a single flag.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Subtitle(
    val language: String,
    val link: String,
    val quality: String,
    val season: String,
    val single: Boolean,
    val type: String
)
