/*
 * Favorite and watchlist counts, each nullable, so null is distinct from zero.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class ListCounts(
    val favorite: Int?,
    val watchlist: Int?
)
