/*
 * Pairs a required Cover with a required PosterX.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class ImageX(
    val cover: Cover,
    val poster: PosterX
)
