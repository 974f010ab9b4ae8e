package com.lorrovik.tv30nama.data.api.Nama.search

/**
 * Holds a main string plus a list of Update entries.
 */
data class Note(
    val main: String,
    val update: List<Update>
)
