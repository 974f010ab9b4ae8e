/*
 * Holds an optional day count beside two optional strings, g and j.
 */
package com.lorrovik.tv30nama.data.api.Nama.user

data class UserExpire(
    val days: Int?,
    val g: String?,
    val j: String?
)
