/*
 * Holds nullable english and local strings, and either may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Plot(
    val english: String?,
    val local: String?
)
