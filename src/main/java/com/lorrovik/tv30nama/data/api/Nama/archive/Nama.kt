/*
 * Holds a decimal score and an integer vote count, with top_100 typed as Any.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Nama(
    val score: Double,
    val top_100: Any,
    val votes: Int
)
