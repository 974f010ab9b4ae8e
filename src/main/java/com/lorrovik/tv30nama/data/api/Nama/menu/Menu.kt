/*
 * Wraps the menu response, with status flags and messages around the result payload. Every field
 * is nullable, so callers must null-check result first.
 */
package com.lorrovik.tv30nama.data.api.Nama.menu

data class Menu(
    val action: Any?,
    val error: Boolean?,
    val msg: String?,
    val result: Result?,
    val seo: Any?,
    val status: Int?,
    val success: Boolean?,
    val timestamp: Int?
)
