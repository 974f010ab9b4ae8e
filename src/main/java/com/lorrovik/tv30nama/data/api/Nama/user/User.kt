/*
 * Holds one nullable response envelope; every field may be null, so callers must check before use.
 */
package com.lorrovik.tv30nama.data.api.Nama.user

data class User(
    val action: Any?,
    val error: Boolean?,
    val msg: String?,
    val result: Result?,
    val seo: Any?,
    val status: Int?,
    val success: Boolean?,
    val timestamp: Int?
)
