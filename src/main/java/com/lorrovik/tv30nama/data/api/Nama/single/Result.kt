/*
 * Describes one title's full detail record, built from nested types of this package plus Genre and
 * Score from homeStream.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Genre
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Score

/**
 * Every property is nullable, so readers must handle any missing section; download and seo are
 * typed Any?, leaving their shape unchecked.
 */
data class Result(
    val air: Air?,
    val cast: List<Cast>?,
    val country: List<Country>?,
    val crew: Crew?,
    val download: Any?,
    val genre: List<Genre>?,
    val id: Int?,
    val image: Image?,
    val info: Info?,
    val language: Language?,
    val list: ListCounts?,
    val note: Note?,
    val options: Options?,
    val plot: Plot?,
    val post_type: String?,
    val release_dates: ReleaseDates?,
    val score: Score?,
    val seo: Any?,
    val subtitle: List<Subtitle>?,
    val title: Title?,
    val continue_watching: ContinueWatching?,
)
