/*
 * Holds an airing status string plus three untyped fields that accept any non-null value.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Air(
    val air_data: Any,
    val air_status: String,
    val next_episode_caption: Any,
    val next_episode_date: Any
)
