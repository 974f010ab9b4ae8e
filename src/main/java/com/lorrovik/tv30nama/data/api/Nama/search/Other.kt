/*
 * Immutable value pairing a code and a name with an integer order.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Other(
    val code: String,
    val name: String,
    val order: Int
)
