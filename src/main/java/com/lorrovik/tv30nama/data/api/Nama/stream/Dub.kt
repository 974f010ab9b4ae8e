/*
 * Holds one dub entry as a non-null value and name.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class Dub(
    val value: String,
    val name: String
)
