/*
 * Holds one watch-progress record that links post and file ids to season, episode, progress and
 * time, with every field nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class ContinueWatching(
    val display_time: String?,
    val episode: Int?,
    val episode_name: String?,
    val episode_number: Int?,
    val file_id: Int?,
    val post_id: Int?,
    val progress: Int?,
    val season: Int?,
    val time: Int?
)
