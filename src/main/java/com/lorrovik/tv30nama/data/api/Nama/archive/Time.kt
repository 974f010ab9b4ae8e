/*
 * Holds a default Int alongside an untyped list of other values, each element typed Any.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Time(
    val default: Int,
    val others: List<Any>
)
