/*
 * Every field is nullable, so any of them may be absent; year_end is typed Any?, unlike the
 * integer year.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Info(
    val age: String?,
    val budget: String?,
    val seasons: Int?,
    val time: Time?,
    val year: Int?,
    val year_end: Any?
)
