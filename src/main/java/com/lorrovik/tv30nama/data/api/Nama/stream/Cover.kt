/*
 * Pairs two cover image strings, jpg and webp, both non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class Cover(
    val jpg: String,
    val webp: String
)
