/*
 * Holds nullable jpg and webp image parts plus a preview string.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Poster(
    val jpg: Jpg?,
    val preview: String?,
    val webp: Webp?
)
