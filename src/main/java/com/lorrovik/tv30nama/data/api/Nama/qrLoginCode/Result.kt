/*
 * Pairs a non-null code string with a non-null url string.
 */
package com.lorrovik.tv30nama.data.api.Nama.qrLoginCode

data class Result(
    val code: String,
    val url: String
)
