/*
 * Describes one subtitle by language, link, quality, season and type, with season kept as a
 * String.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Subtitle(
    val language: String,
    val link: String,
    val quality: String,
    val season: String,
    val single: Boolean,
    val type: String
)
