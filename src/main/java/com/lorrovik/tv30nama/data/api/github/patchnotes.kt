package com.lorrovik.tv30nama.data.api.github

/**
 * The latest GitHub release; its body holds the release notes, one per "-".
 */
data class patchnotes(
    val body: String
)
