/*
 * Wraps one page of posts with cache and paging counts; every field is nullable, so each needs a
 * null check.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Result(
    val cache: Cache?,
    val page: Int?,
    val pages: Int?,
    val posts: List<Post>?,
    val total: Int?
)
