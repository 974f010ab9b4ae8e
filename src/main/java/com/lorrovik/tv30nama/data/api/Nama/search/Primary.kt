/*
 * Same shape as Other: a code, a name and an integer order.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Primary(
    val code: String,
    val name: String,
    val order: Int
)
