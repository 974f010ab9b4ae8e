/*
 * Pairs an english name with a local name, and both strings are nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Title(
    val english: String?,
    val local: String?
)
