/*
 * Holds airing status and next-episode details; every field may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Air(
    val air_data: String?,
    val air_status: String?,
    val next_episode_caption: String?,
    val next_episode_date: NextEpisodeDate?
)
