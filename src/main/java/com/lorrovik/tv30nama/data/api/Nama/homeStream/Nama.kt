/*
 * Holds a nullable score, vote count and untyped top_100 value.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Nama(
    val score: Double?,
    val top_100: Any?,
    val votes: Int?
)
