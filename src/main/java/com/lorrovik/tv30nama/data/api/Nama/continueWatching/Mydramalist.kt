/*
 * Holds an optional link, score and vote count; every field may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Mydramalist(
    val link: String?,
    val score: Double?,
    val votes: Int?
)
