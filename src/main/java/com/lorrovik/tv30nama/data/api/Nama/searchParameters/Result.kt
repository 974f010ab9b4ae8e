/*
 * Groups the search filter options. Most fields are lists of Choice, but cast, creator and
 * director are single strings, and the year bounds are plain Ints.
 */
package com.lorrovik.tv30nama.data.api.Nama.searchParameters

/**
 * The backticks around 3D are needed because a Kotlin identifier cannot begin with a digit.
 */
data class Result(
    val `3D`: List<Choice>,
    val age: List<String>,
    val cast: String,
    val channel: List<Choice>,
    val country: List<Choice>,
    val creator: String,
    val director: String,
    val encoder: List<String>,
    val genre: List<Choice>,
    val imdb_rate: List<Choice>,
    val language: List<Choice>,
    val max_year: Int,
    val min_year: Int,
    val quality: List<Choice>,
    val stream: List<Choice>,
    val type: List<Choice>,
    val x265: List<Choice>
)
