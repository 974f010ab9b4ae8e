/*
 * Bundles the nullable home stream sections (anime, hero_header, movies, series, suggested)
 * together with an optional error_id.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Result(
    val anime: Anime?,
    val hero_header: HeroHeader?,
    val movies: Movies?,
    val series: Series?,
    val suggested: Suggested?,
    val error_id: String?
)
