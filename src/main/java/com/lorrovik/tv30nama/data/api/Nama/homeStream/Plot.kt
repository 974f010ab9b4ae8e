/*
 * Holds plot text in two nullable fields, english and local.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Plot(
    val english: String?,
    val local: String?
)
