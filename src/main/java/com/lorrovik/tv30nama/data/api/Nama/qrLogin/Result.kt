/*
 * Wraps a single token string, which may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.qrLogin

data class Result(
    val token: String?
)
