/*
 * Carries the same envelope fields as QRLogin, but result is non-null and msg accepts any type.
 */
package com.lorrovik.tv30nama.data.api.Nama.qrLoginCode

data class qrLogincode(
    val action: Any,
    val error: Boolean,
    val msg: Any,
    val result: Result,
    val seo: Any,
    val status: Int,
    val success: Boolean,
    val timestamp: Int
)
