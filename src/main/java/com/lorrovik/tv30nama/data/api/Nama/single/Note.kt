/*
 * Pairs a nullable main value of type Any with a nullable list whose Update entries may also be
 * null.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Note(
    val main: Any?,
    val update: List<Update?>?
)
