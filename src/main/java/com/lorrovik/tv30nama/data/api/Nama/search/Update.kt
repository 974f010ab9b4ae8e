/*
 * Holds an update's title, content and date, where Date resolves to a type in this package because
 * no import is given.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Update(
    val content: String,
    val date: Date,
    val title: String
)
