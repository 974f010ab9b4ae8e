/*
 * Holds a cover image as two optional strings, one for jpg and one for webp.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Cover(
    val jpg: String?,
    val webp: String?
)
