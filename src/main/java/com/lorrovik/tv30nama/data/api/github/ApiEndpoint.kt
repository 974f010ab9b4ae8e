/*
 * Response envelope whose result carries a list of host and location pairs, with all fields
 * non-null.
 */
package com.lorrovik.tv30nama.data.api.github

data class ApiEndpoint(
    val action: Any,
    val error: Boolean,
    val msg: String,
    val result: List<EndpointItem>,
    val seo: Any,
    val status: Int,
    val success: Boolean,
    val timestamp: Int
)
