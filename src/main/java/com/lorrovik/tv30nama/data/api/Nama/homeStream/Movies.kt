/*
 * Wraps a non-null list of Post entries; the list may still be empty.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Movies(
    val posts: List<Post>
)
