/*
 * Holds a score and votes; top_100 is typed Any, so it accepts any value type.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Nama(
    val score: Double,
    val top_100: Any,
    val votes: Int
)
