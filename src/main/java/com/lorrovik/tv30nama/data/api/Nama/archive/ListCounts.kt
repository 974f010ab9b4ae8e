/*
 * Holds two required integer counts, one for favorite and one for watchlist.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class ListCounts(
    val favorite: Int,
    val watchlist: Int
)
