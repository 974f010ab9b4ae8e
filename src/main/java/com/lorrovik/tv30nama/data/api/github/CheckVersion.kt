/*
 * Pairs a version string with a link, both required and non-null.
 */
package com.lorrovik.tv30nama.data.api.github

data class CheckVersion(
    val link: String,
    val version: String
)
