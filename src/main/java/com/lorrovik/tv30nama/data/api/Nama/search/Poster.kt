/*
 * Groups a poster's Jpg and Webp variants with a preview string.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Poster(
    val jpg: Jpg,
    val preview: String,
    val webp: Webp
)
