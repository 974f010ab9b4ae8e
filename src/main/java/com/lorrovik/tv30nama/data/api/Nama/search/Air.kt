/*
 * Holds air data and status strings, with next-episode caption and date typed Any.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Air(
    val air_data: String,
    val air_status: String,
    val next_episode_caption: Any,
    val next_episode_date: Any
)
