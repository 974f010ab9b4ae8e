/*
 * Pairs a non-null name with an integer time value.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Other(
    val name: String,
    val time: Int
)
