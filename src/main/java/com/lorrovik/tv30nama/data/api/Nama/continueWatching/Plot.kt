/*
 * Holds two non-null plot strings, english and local.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Plot(
    val english: String,
    val local: String
)
