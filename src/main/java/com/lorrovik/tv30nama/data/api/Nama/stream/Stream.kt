/*
 * Wraps one response: status, success and error flags, msg, timestamp and a non-null Result.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class Stream(
    val action: Any,
    val error: Boolean,
    val msg: String,
    val result: Result,
    val seo: Any,
    val status: Int,
    val success: Boolean,
    val timestamp: Int
)
