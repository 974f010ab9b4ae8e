/*
 * Holds a default Int alongside a list of other values of any type.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Time(
    val default: Int,
    val others: List<Any>
)
