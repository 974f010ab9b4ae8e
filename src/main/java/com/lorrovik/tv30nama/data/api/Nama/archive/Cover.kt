/*
 * Holds two non-null strings, one named jpg and one named webp.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Cover(
    val jpg: String,
    val webp: String
)
