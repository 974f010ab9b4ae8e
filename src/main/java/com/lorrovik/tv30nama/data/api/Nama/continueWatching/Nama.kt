/*
 * Holds a nullable score and vote count, plus top_100, which is typed Any? and so takes a value of
 * any type.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Nama(
    val score: Double?,
    val top_100: Any?,
    val votes: Int?
)
