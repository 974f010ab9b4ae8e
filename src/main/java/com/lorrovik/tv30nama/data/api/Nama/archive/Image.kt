/*
 * Wraps a single Poster, which is required and non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Image(
    val poster: Poster
)
