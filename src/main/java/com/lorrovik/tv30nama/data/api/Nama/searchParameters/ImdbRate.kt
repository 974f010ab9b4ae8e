/*
 * Pairs a name string with a Double value. Both are read-only.
 */
package com.lorrovik.tv30nama.data.api.Nama.searchParameters

data class ImdbRate(
    val name: String,
    val value: Double
)
