/*
 * Bundles a genre list, id, image, info, list counts, a Score from the homeStream package and a
 * title; every other field is typed Any, so reading one needs a cast.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Score

data class Post(
    val air: Any,
    val cast: Any,
    val country: Any,
    val crew: Any,
    val genre: List<Genre>,
    val id: Int,
    val image: ImageX,
    val info: Info,
    val language: Any,
    val list: ListCounts,
    val note: Any,
    val options: Any,
    val plot: Any,
    val post_type: String,
    val release_dates: Any,
    val score: Score,
    val seo: Any,
    val subtitle: Any,
    val title: Title
)
