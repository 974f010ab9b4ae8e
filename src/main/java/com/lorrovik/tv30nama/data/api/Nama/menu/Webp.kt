/*
 * Holds the full and thumb strings for the WebP form, in the same shape as Jpg.
 */
package com.lorrovik.tv30nama.data.api.Nama.menu

data class Webp(
    val full: String,
    val thumb: String
)
