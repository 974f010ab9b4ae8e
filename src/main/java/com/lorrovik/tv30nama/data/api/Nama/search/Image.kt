/*
 * Wraps a single Poster, the only field this class carries.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Image(
    val poster: Poster
)
