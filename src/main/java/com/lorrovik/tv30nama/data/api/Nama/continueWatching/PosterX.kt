/*
 * Has the same three non-null fields as Poster but is a separate type.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class PosterX(
    val jpg: Jpg,
    val preview: String,
    val webp: Webp
)
