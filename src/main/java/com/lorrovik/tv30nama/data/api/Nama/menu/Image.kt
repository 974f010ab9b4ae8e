/*
 * Pairs a JPEG and a WebP form of one image, each with full and thumb strings.
 */
package com.lorrovik.tv30nama.data.api.Nama.menu

data class Image(
    val jpg: Jpg,
    val webp: Webp
)
