/*
 * Holds five non-null strings describing a device, which Result in this package nests.
 */
package com.lorrovik.tv30nama.data.api.Nama.test

data class Device(
    val brand: String,
    val client: String,
    val device: String,
    val model: String,
    val os: String
)
