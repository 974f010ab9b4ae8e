/*
 * Holds budget, season count, year and a Time from the single package; every field is nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

import com.lorrovik.tv30nama.data.api.Nama.single.Time

data class Info(
    val budget: String?,
    val seasons: Int?,
    val year: Int?,
    val time : Time?
)
