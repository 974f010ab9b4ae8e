/*
 * Value-compared data class pairing two strings, with generated copy and equals.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Screen(
    val g: String,
    val j: String
)
