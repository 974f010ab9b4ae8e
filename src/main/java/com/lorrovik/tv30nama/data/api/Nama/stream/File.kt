/*
 * Groups a list of M3u8 entries with a single Subtitle, all non-null.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class File(
    val m3u8: List<M3u8>,
    val subtitle: Subtitle
)
