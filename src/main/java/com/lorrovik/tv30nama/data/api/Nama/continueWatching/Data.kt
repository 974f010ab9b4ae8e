/*
 * Holds one progress entry with episode, season and time values; every field is nullable,
 * including the Float progress.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Data(
    val display_time: String?,
    val episode: Int?,
    val episode_title: String?,
    val id: Int?,
    val progress: Float?,
    val season: Int?,
    val time: Int?
)
