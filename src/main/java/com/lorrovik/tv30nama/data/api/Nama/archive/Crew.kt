/*
 * Groups creator, director and writer as untyped non-null Any values, which need a cast before use
 * as a specific type.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Crew(
    val creator: Any,
    val director: Any,
    val writer: Any
)
