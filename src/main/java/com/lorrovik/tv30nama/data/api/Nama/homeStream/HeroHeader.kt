/*
 * Pairs one non-null Notes value with a non-null list of Post entries.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class HeroHeader(
    val notes: Notes,
    val posts: List<Post>
)
