/*
 * All three fields are typed Any?, so they accept any value or null and callers must cast each
 * before use.
 */
package com.lorrovik.tv30nama.data.api.Nama.homeStream

data class Mydramalist(
    val link: Any?,
    val score: Any?,
    val votes: Any?
)
