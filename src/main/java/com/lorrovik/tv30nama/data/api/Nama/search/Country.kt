/*
 * Holds a country's code and name with an integer order.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Country(
    val code: String,
    val name: String,
    val order: Int
)
