/*
 * Wraps a search reply: an error flag, message, timestamp, and a nullable Result that holds the
 * posts.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Search(
    val action: Any,
    val error: Boolean,
    val msg: String,
    val result: Result?,
    val seo: Any,
    val timestamp: Int
)
