/*
 * Holds seven boolean flags and one title_type string; instances compare and copy by value.
 */
package com.lorrovik.tv30nama.data.api.Nama.archive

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
