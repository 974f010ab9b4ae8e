/*
 * Holds a cache flag, key and time, where the time is a string and all three may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

data class Cache(
    val cache: Boolean?,
    val cache_key: String?,
    val cache_time: String?
)
