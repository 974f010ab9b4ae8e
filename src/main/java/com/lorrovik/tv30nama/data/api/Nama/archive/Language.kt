/*
 * Combines a required Primary with others, which is typed Any so any non-null value fits.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Language(
    val others: Any,
    val primary: Primary
)
