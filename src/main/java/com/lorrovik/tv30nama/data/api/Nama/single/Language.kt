/*
 * Pairs a nullable Primary with a nullable others value of type Any.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Language(
    val others: Any?,
    val primary: Primary?
)
