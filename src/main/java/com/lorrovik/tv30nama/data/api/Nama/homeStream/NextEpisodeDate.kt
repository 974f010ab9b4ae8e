/*
 * Carries two nullable string fields, g and j, with no logic.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class NextEpisodeDate(
    val g: String?,
    val j: String?
)
