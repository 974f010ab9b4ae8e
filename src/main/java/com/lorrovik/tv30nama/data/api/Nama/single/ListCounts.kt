/*
 * Holds favorite and watchlist counts, either of which may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class ListCounts(
    val favorite: Int?,
    val watchlist: Int?
)
