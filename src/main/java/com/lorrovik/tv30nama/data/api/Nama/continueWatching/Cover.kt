/*
 * Pairs a jpg and a webp image string, both declared non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Cover(
    val jpg: String,
    val webp: String
)
