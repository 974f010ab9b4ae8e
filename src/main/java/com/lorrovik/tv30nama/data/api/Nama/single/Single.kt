/*
 * Wraps one Result with the response's status, success and error flags, message and timestamp.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Single(
    val action: Any,
    val error: Boolean,
    val msg: String,
    val result: Result,
    val seo: Any,
    val status: Int,
    val success: Boolean,
    val timestamp: Int
)
