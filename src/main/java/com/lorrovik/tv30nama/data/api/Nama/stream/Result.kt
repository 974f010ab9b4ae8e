/*
 * Payload of a Stream: hls, image and info are required, only continue_watching may be null.
 */
package com.lorrovik.tv30nama.data.api.Nama.stream

data class Result(
    val continue_watching: ContinueWatching?,
    val hls: List<Hls>,
    val image: Image,
    val info: InfoX
)
