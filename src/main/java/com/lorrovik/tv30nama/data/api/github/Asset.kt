/*
 * Describes one downloadable file record, with its download link, size, counts, state and
 * uploader, keeping snake_case property names as they stand.
 */
package com.lorrovik.tv30nama.data.api.github

data class Asset(
    val browser_download_url: String,
    val content_type: String,
    val created_at: String,
    val download_count: Int,
    val id: Int,
    val label: Any,
    val name: String,
    val node_id: String,
    val size: Int,
    val state: String,
    val updated_at: String,
    val uploader: Uploader,
    val url: String
)
