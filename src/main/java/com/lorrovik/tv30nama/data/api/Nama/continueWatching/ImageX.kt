/*
 * Pairs a required Cover with a required PosterX in one image value.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class ImageX(
    val cover: Cover,
    val poster: PosterX
)
