/*
 * Pairs a nullable integer default with an untyped others value of unchecked shape.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Time(
    val default: Int?,
    val others: Any?
)
