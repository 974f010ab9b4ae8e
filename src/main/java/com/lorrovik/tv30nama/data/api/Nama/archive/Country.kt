/*
 * Holds a country's code, name and integer order, each of which may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Country(
    val code: String?,
    val name: String?,
    val order: Int?
)
