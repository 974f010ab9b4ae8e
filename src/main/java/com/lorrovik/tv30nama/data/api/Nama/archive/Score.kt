package com.lorrovik.tv30nama.data.api.Nama.archive

/**
 * The backticks are required because a Kotlin identifier cannot start with a digit.
 */
data class Score(
    val `30nama`: Nama,
    val imdb: Imdb,
    val metacritic: Metacritic,
    val rottentomatoes: Rottentomatoes
) {
    // Alias for the "30nama" score, usable without backticks
    val get30nama: Nama
        get() = `30nama`
}
