/*
 * Holds a genre's name and slug, both nullable strings.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Genre(
    val name: String?,
    val slug: String?
)
