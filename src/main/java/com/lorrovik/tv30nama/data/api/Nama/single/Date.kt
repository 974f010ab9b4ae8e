/*
 * Pairs two nullable strings, g and j.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Date(
    val g: String?,
    val j: String?
)
