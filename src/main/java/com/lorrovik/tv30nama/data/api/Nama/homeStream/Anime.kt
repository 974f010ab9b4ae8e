/*
 * Wraps a list of Post items, and the list itself is never null.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Anime(
    val posts: List<Post>
)
