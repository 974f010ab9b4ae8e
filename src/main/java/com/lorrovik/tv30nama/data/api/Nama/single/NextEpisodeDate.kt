/*
 * Holds two nullable strings, g and j, and either may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class NextEpisodeDate(
    val g: String?,
    val j: String?
)
