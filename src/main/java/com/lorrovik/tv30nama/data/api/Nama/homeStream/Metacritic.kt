/*
 * Holds a nullable Int score and a link typed Any?, so the link needs a cast before use.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Metacritic(
    val link: Any?,
    val score: Int?
)
