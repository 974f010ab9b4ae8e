/*
 * Groups age, budget, season count, Time, year and year_end; none is nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Info(
    val age: String,
    val budget: String,
    val seasons: Int,
    val time: Time,
    val year: Int,
    val year_end: Int
)
