/*
 * Describes one menu entry, which holds an id, name, slug, count and image.
 */
package com.lorrovik.tv30nama.data.api.Nama.menu

data class Category(
    val count: Int,
    val id: Int,
    val image: Image,
    val name: String,
    val slug: String
)
