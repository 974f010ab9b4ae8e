package com.lorrovik.tv30nama.data.api.Nama.searchParameters

/**
 * One choice of an advanced-search list, shown by its name.
 */
data class Choice(
    val name: String
)
