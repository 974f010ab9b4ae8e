/*
 * Immutable value pairing two strings, g and j, with generated equality and copy.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Date(
    val g: String,
    val j: String
)
