/*
 * Carries a link and an integer score, and either one may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Rottentomatoes(
    val link: String?,
    val score: Int?
)
