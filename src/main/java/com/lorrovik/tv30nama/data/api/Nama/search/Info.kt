/*
 * Holds age, budget, season count, a Time, and start and end years.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Info(
    val age: String,
    val budget: String,
    val seasons: Int,
    val time: Time,
    val year: Int,
    val year_end: Int
)
