/*
 * Pairs one required Primary with a list of Other entries, which may be empty.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Language(
    val others: List<Other>,
    val primary: Primary
)
