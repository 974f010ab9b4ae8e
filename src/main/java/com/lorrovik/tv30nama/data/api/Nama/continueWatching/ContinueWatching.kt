/*
 * Wraps one response envelope: status and flag fields, a message, a timestamp and a nullable
 * Result, with action and seo left untyped as Any.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class ContinueWatching(
    val action: Any?,
    val error: Boolean?,
    val msg: String?,
    val result: Result?,
    val seo: Any?,
    val status: Int?,
    val success: Boolean?,
    val timestamp: Int?
)
