/*
 * Wraps exactly one Poster, which is non-nullable, inside an image object.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Image(
    val poster: Poster
)
