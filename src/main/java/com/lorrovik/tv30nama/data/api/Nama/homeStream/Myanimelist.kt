/*
 * Holds a nullable link, a Double score and an Int vote count; any may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Myanimelist(
    val link: String?,
    val score: Double?,
    val votes: Int?
)
