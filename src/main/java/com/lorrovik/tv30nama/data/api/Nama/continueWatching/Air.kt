/*
 * Holds air status strings plus a nested NextEpisodeDate; all four fields are declared non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Air(
    val air_data: String,
    val air_status: String,
    val next_episode_caption: String,
    val next_episode_date: NextEpisodeDate
)
