/*
 * Wraps the list of posts, and that list may itself be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Result(
    val posts: List<Post>?
)
