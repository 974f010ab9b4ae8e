/*
 * Wraps one Result with status, success and error flags, a message and a timestamp; action and seo
 * are typed Any, so callers must cast them.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class HomeStream(
    val action: Any,
    val error: Boolean,
    val msg: String,
    val result: Result,
    val seo: Any,
    val status: Int,
    val success: Boolean,
    val timestamp: Int
)
