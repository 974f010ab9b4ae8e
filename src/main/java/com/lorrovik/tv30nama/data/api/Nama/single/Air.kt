/*
 * Holds airing status, a next-episode caption and date, and air_data typed only as Any?.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Air(
    val air_data: Any?,
    val air_status: String?,
    val next_episode_caption: String?,
    val next_episode_date: NextEpisodeDate?
)
