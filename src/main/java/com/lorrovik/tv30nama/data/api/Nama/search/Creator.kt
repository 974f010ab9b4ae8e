/*
 * Holds a creator's name and imdb string with an integer order.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Creator(
    val imdb: String,
    val name: String,
    val order: Int
)
