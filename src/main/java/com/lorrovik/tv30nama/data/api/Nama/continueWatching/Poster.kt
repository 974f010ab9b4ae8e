/*
 * Groups the jpg and webp forms of a poster with a preview string; all three fields are non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Poster(
    val jpg: Jpg,
    val preview: String,
    val webp: Webp
)
