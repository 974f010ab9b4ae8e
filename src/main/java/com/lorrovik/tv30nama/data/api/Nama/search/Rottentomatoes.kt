/*
 * Pairs an Int score with the link string it belongs to.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Rottentomatoes(
    val link: String,
    val score: Int
)
