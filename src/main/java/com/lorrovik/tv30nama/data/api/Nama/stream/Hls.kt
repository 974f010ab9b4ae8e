/*
 * Bundles one File with its Info and Options; none may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class Hls(
    val file: File,
    val info: Info,
    val options: Options
)
