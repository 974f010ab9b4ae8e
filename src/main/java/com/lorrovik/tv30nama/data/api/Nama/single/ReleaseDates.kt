/*
 * Holds bluray, screen and web release dates as untyped Any? values, so callers must cast them.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class ReleaseDates(
    val bluray: Any?,
    val screen: Any?,
    val web: Any?
)
