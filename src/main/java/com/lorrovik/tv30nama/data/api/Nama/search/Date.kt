/*
 * Pairs two strings, g and j, as one Date value.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Date(
    val g: String,
    val j: String
)
