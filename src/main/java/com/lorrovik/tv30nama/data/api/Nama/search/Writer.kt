/*
 * Holds a name, an imdb string and an integer order.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Writer(
    val imdb: String,
    val name: String,
    val order: Int
)
