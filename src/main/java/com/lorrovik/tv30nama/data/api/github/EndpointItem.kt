/*
 * Holds one host string with its location string, both non-null.
 */
package com.lorrovik.tv30nama.data.api.github

data class EndpointItem(
    val host: String,
    val location: String
)
