/*
 * Pairs an english and a local string; both are non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Plot(
    val english: String,
    val local: String
)
