/*
 * Ties post, file, season and episode identifiers to progress, time and display text; every field
 * may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class ContinueWatching(
    val display_time: String?,
    val episode: String?,
    val episode_name: String?,
    val episode_number: Int?,
    val file_id: Int?,
    val post_id: Int?,
    val progress: Int?,
    val season: Int?,
    val time: Int?
)
