/*
 * Wraps a Result together with status, message, flags and a timestamp, and every field may be
 * null.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Archive(
    val action: Any?,
    val error: Boolean?,
    val msg: String?,
    val result: Result?,
    val seo: Any?,
    val status: Int?,
    val success: Boolean?,
    val timestamp: Int?
)
