/*
 * Holds a link and an integer score, either of which may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Rottentomatoes(
    val link: String?,
    val score: Int?
)
