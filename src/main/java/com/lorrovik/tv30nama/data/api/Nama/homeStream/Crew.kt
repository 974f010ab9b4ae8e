/*
 * Groups creator and director lists; writer is typed Any?, so a value of any type fits.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Crew(
    val creator: List<Creator>?,
    val director: List<Director>?,
    val writer: Any?
)
