/*
 * Groups nullable boolean flags and a nullable title_type string, so a flag can be null rather
 * than only true or false.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Options(
    val coming_soon: Boolean?,
    val exclusive_subtitle: Boolean?,
    val free_download: Boolean?,
    val free_stream: Boolean?,
    val is_series: Boolean?,
    val persian_subtitle: Boolean?,
    val stream: Boolean?,
    val title_type: String?
)
