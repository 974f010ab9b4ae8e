/*
 * Groups age, budget, season count, time and year; every field is nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Info(
    val age: String?,
    val budget: Any?,
    val seasons: Int?,
    val time: Time?,
    val year: Int?
)
