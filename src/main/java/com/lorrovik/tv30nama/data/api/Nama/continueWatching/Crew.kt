/*
 * Keeps creator, director and writer untyped as Any, so callers must cast them before use.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Crew(
    val creator: Any,
    val director: Any,
    val writer: Any
)
