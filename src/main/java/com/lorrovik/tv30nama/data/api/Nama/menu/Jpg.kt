/*
 * Holds the full and thumb strings for the JPEG form of an Image.
 */
package com.lorrovik.tv30nama.data.api.Nama.menu

data class Jpg(
    val full: String,
    val thumb: String
)
