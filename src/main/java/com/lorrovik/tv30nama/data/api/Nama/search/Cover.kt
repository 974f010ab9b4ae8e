/*
 * Holds two strings, one named for jpg and one for webp.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Cover(
    val jpg: String,
    val webp: String
)
