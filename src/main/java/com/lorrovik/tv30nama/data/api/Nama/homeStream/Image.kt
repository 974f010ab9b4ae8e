/*
 * Holds an optional Cover and an optional Poster; either may be null, so check each before use.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Image(
    val cover: Cover?,
    val poster: Poster?
)
