/*
 * Aggregates one search post from nested value types for cast, crew, images, scores and titles,
 * reusing Genre from the homeStream package.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Genre

/**
 * The seo field is typed Any, so readers must check or cast it before use.
 */
data class Post(
    val air: Air,
    val cast: List<Cast>,
    val country: List<Country>,
    val crew: Crew,
    val genre: List<Genre>,
    val id: Int,
    val image: Image,
    val info: Info,
    val language: Language,
    val list: ListCounts,
    val network: List<String>,
    val note: Note,
    val options: Options,
    val plot: Plot,
    val post_type: String,
    val release_dates: ReleaseDates,
    val score: Score,
    val seo: Any,
    val title: Title
)
