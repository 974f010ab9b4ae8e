/*
 * Holds the menu payload as two lists, categories and genres, which share the Category shape.
 */
package com.lorrovik.tv30nama.data.api.Nama.menu

data class Result(
    val categories: List<Category>,
    val genres: List<Category>
)
