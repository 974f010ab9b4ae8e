/*
 * Holds the non-null cover of a Result's image.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class Image(
    val cover: Cover
)
