/*
 * Holds three release-date values typed Any, so callers must check each runtime type before use.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class ReleaseDates(
    val bluray: Any,
    val screen: Any,
    val web: Any
)
