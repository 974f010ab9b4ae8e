/*
 * Pairs an English title with a local one, both non-null strings.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Title(
    val english: String,
    val local: String
)
