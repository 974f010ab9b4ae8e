/*
 * Groups one post's nested parts, each nullable; cast and genre are lists, while seo is untyped
 * Any.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Post(
    val air: Air?,
    val cast: List<Cast>?,
    val crew: Crew?,
    val genre: List<Genre>?,
    val id: Int?,
    val image: Image?,
    val info: Info?,
    val options: Options?,
    val plot: Plot?,
    val post_type: String?,
    val score: Score?,
    val seo: Any?,
    val title: Title?
)
