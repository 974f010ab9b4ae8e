/*
 * Holds the Post list that Result exposes through its series field.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Series(
    val posts: List<Post>
)
