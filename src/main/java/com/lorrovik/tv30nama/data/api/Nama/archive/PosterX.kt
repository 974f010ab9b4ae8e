/*
 * Same three fields as Poster, but a separate, non-interchangeable type.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class PosterX(
    val jpg: Jpg,
    val preview: String,
    val webp: Webp
)
