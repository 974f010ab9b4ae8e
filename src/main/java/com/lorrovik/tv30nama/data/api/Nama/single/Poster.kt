/*
 * Groups a poster's jpg and webp variants with a non-null preview string.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Poster(
    val jpg: Jpg,
    val preview: String,
    val webp: Webp
)
