/*
 * Holds a link, a decimal score and an integer vote count, with top_250 typed as Any so any
 * non-null value fits.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Imdb(
    val link: String,
    val score: Double,
    val top_250: Any,
    val votes: Int
)
