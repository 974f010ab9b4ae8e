/*
 * Holds a code, a name and an integer order value.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Primary(
    val code: String,
    val name: String,
    val order: Int
)
