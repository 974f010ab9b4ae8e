/*
 * Nullable link, Double score and Int votes, matching Imdb's fields except top_250.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Myanimelist(
    val link: String?,
    val score: Double?,
    val votes: Int?
)
