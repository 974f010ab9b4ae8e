/*
 * Pairs a Device with an Ip and an is_abroad flag, and Test wraps it.
 */
package com.lorrovik.tv30nama.data.api.Nama.test

data class Result(
    val device: Device,
    val ip: Ip,
    val is_abroad: Boolean
)
