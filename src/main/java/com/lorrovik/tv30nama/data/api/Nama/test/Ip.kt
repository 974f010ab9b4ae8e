/*
 * Holds an IP address with its country and continent, all non-null strings.
 */
package com.lorrovik.tv30nama.data.api.Nama.test

data class Ip(
    val continent: String,
    val country: String,
    val ip: String
)
