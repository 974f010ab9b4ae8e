/*
 * Holds one subtitle's language, link, quality and season, each nullable; type is untyped.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Subtitle(
    val language: String?,
    val link: String?,
    val quality: String?,
    val season: String?,
    val single: Boolean?,
    val type: Any?
)
