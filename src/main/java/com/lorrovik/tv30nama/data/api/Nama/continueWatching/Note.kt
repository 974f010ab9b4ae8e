/*
 * Combines a non-null main string with a list of Update entries.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Note(
    val main: String,
    val update: List<Update>
)
