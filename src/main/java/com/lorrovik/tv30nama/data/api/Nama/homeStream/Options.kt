/*
 * Boolean flags plus title_type, all nullable; each flag can be true, false or null.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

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
