/*
 * Pairs a non-null post_id with a Title; Result.info holds it.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class InfoX(
    val post_id: Int,
    val title: Title
)
