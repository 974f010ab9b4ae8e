/*
 * Holds a genre's name and slug, both nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Genre(
    val name: String?,
    val slug: String?
)
