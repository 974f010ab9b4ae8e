/*
 * Gathers five scores, one per source, all non-null; `30nama` needs backticks because a Kotlin
 * name cannot start with a digit.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Score(
    val `30nama`: Nama,
    val imdb: Imdb,
    val metacritic: Metacritic,
    val mydramalist: Mydramalist,
    val rottentomatoes: Rottentomatoes
)
