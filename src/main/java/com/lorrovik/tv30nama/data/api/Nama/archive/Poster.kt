/*
 * Groups a jpg and a webp image with a preview string.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Poster(
    val jpg: Jpg,
    val preview: String,
    val webp: Webp
)
