/*
 * Pairs a nullable title with a nullable list of feature strings.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Notes(
    val features: List<String>?,
    val title: String?
)
