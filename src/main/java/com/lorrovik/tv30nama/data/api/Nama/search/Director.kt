/*
 * Holds one director's name, imdb string and an integer order.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Director(
    val imdb: String,
    val name: String,
    val order: Int
)
