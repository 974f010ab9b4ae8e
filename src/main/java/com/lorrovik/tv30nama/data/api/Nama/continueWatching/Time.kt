/*
 * Holds a default integer together with a list of Other entries.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Time(
    val default: Int,
    val others: List<Other>
)
