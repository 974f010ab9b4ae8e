/*
 * Non-null counterpart of Crew, with writer as a typed list of WriterX.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class CrewX(
    val creator: List<CreatorX>,
    val director: List<DirectorX>,
    val writer: List<WriterX>
)
