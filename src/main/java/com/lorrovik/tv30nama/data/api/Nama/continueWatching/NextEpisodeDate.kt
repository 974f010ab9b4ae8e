/*
 * Pairs two non-null strings, g and j, as one immutable value with data-class equality.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class NextEpisodeDate(
    val g: String,
    val j: String
)
