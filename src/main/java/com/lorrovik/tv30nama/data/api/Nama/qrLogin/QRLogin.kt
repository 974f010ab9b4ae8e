/*
 * Response envelope with status flags, message and untyped action and seo; result may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.qrLogin

data class QRLogin(
    val action: Any,
    val error: Boolean,
    val msg: String,
    val result: Result?,
    val seo: Any,
    val status: Int,
    val success: Boolean,
    val timestamp: Int
)
