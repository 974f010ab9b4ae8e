/*
 * One writer credit: IMDb identifier, name and an integer order value.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Writer(
    val imdb: String,
    val name: String,
    val order: Int
)
