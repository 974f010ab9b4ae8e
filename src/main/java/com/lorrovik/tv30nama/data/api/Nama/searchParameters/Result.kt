package com.lorrovik.tv30nama.data.api.Nama.searchParameters

/**
 * The backtick name is needed because 3D starts with a digit. The year bounds are two Ints with no
 * check that min_year stays at or below max_year.
 */
data class Result(
    val `3D`: List<D>,
    val age: List<String>,
    val cast: String,
    val channel: List<D>,
    val country: List<D>,
    val creator: String,
    val director: String,
    val encoder: List<String>,
    val genre: List<D>,
    val imdb_rate: List<D>,
    val language: List<D>,
    val max_year: Int,
    val min_year: Int,
    val quality: List<D>,
    val stream: List<D>,
    val type: List<D>,
    val x265: List<D>
)
