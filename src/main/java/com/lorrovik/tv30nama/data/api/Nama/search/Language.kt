/*
 * Holds one Primary language plus a list of Other entries.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Language(
    val others: List<Other>,
    val primary: Primary
)
