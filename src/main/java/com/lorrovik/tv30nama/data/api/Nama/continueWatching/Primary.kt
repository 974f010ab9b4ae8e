/*
 * Holds a code, a name and an integer order, all non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Primary(
    val code: String,
    val name: String,
    val order: Int
)
