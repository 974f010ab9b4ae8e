/*
 * Wraps a Result with status, error and success flags. action and seo are typed Any, so callers
 * must cast them before use.
 */
package com.lorrovik.tv30nama.data.api.Nama.searchParameters

data class SearchParameters(
    val action: Any,
    val error: Boolean,
    val msg: String,
    val result: Result,
    val seo: Any,
    val status: Int,
    val success: Boolean,
    val timestamp: Int
)
