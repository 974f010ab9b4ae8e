/*
 * IMDb data whose link, score, top_250 and votes are all nullable, so any may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Imdb(
    val link: String?,
    val score: Double?,
    val top_250: String?,
    val votes: Int?
)
