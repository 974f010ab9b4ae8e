/*
 * Holds the Post list that Result exposes through its suggested field.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Suggested(
    val posts: List<Post>
)
