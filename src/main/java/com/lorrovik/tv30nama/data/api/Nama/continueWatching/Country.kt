/*
 * Holds a country's code, name and order; every field is nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Country(
    val code: String?,
    val name: String?,
    val order: Int?
)
