/*
 * Holds non-null imdb, name and order values, with order as an Int here while Cast stores order as
 * a String.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Director(
    val imdb: String,
    val name: String,
    val order: Int
)
