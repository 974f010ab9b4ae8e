/*
 * Carries an optional code, name and order, any of which may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Primary(
    val code: String?,
    val name: String?,
    val order: Int?
)
