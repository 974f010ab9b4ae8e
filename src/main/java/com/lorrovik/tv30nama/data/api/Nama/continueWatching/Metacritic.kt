/*
 * Nullable link and score; score here is Int, unlike Imdb's Double.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Metacritic(
    val link: String?,
    val score: Int?
)
