package com.lorrovik.tv30nama.data.api.Nama.homeStream

/**
 * The field keeps its backtick name because Kotlin identifiers cannot start with a digit, so the
 * alias below avoids backticks.
 */
data class Score(
    val `30nama`: Nama?,
    val imdb: Imdb?,
    val metacritic: Metacritic?,
    val myanimelist: Myanimelist?,
    val mydramalist: Mydramalist?,
    val rottentomatoes: Rottentomatoes?
) {
    // Alias for the "30nama" score, usable without backticks
    val get30nama: Nama?
        get() = `30nama`
}
