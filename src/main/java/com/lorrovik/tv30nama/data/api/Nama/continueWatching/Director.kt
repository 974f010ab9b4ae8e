/*
 * Immutable director record: imdb string, name and an integer order, all required.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Director(
    val imdb: String,
    val name: String,
    val order: Int
)
