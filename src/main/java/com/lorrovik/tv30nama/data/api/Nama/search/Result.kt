/*
 * Groups an optional list of Post items with page, page count and total, all nullable.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post

data class Result(
    val page: Int?,
    val pages: Int?,
    val posts: List<Post>?,
    val total: Int?
)
