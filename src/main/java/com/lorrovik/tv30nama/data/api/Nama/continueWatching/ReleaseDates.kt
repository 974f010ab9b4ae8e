/*
 * Holds release dates: only screen has a fixed type, while bluray and web accept any non-null
 * value.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class ReleaseDates(
    val bluray: Any,
    val screen: Screen,
    val web: Any
)
