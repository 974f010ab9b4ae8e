/*
 * Holds jpg and webp strings, and unlike the other classes here both are non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Cover(
    val jpg: String,
    val webp: String
)
