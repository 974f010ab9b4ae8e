/*
 * Holds a country's code, name and order, each of which may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Country(
    val code: String?,
    val name: String?,
    val order: Int?
)
