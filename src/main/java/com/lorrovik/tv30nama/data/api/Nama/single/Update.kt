/*
 * Groups an update's content, title and Date, any of which may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Update(
    val content: String?,
    val date: Date?,
    val title: String?
)
