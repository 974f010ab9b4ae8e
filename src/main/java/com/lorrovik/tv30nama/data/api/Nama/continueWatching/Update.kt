/*
 * Titled update with content text; Date is this package's type, since nothing is imported.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Update(
    val content: String,
    val date: Date,
    val title: String
)
