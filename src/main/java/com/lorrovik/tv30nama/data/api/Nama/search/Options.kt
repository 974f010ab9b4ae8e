/*
 * Holds a post's boolean availability and subtitle flags, plus its title type as a string.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Options(
    val coming_soon: Boolean,
    val exclusive_subtitle: Boolean,
    val free_download: Boolean,
    val free_stream: Boolean,
    val is_series: Boolean,
    val persian_subtitle: Boolean,
    val stream: Boolean,
    val title_type: String
)
