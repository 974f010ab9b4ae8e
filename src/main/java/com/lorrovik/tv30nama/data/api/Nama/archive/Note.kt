/*
 * Holds main, typed Any, and a list of Update values that may be empty.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Note(
    val main: Any,
    val update: List<Update>
)
