/*
 * Holds two non-null strings, g and j, with no other fields.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Date(
    val g: String,
    val j: String
)
