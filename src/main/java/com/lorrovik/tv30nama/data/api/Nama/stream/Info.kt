/*
 * Describes an episode by name, number, season and file_id; every field may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class Info(
    val episode: String?,
    val episode_name: String?,
    val episode_number: Int?,
    val file_id: Int?,
    val season: Int?
)
