/*
 * Holds three release values typed Any, so each accepts any non-null value.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class ReleaseDates(
    val bluray: Any,
    val screen: Any,
    val web: Any
)
