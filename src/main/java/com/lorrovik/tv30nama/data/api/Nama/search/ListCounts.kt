/*
 * Holds two integer counts, favorite and watchlist, as one immutable value.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class ListCounts(
    val favorite: Int,
    val watchlist: Int
)
