/*
 * Holds one continue-watching post as nested value types such as title, cast, score and image,
 * with every property nullable so that readers must allow for any field being absent.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Genre

/**
 * genre reuses the Genre type from the homeStream package, and seo is typed Any? because its shape
 * is not fixed.
 */
data class Post(
    val air: Air?,
    val cast: List<Cast>?,
    val country: List<Country>?,
    val crew: Crew?,
    val data: Data?,
    val genre: List<Genre>?,
    val id: Int?,
    val image: ImageX?,
    val info: Info?,
    val language: Language?,
    val list: ListCounts?,
    val network: List<String>?,
    val note: Note?,
    val options: Options?,
    val plot: Plot?,
    val post_type: String?,
    val release_dates: ReleaseDates?,
    val score: Score?,
    val seo: Any?,
    val subtitle: List<Subtitle>?,
    val title: Title?
)
