/*
 * Holds a post's plot as two strings, one English, one local.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Plot(
    val english: String,
    val local: String
)
