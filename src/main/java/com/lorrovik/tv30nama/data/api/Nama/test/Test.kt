/*
 * Wraps one Result with a status code, success and error flags, a message and an Int timestamp.
 */
package com.lorrovik.tv30nama.data.api.Nama.test

data class Test(
    val action: Any,
    val error: Boolean,
    val msg: String,
    val result: Result,
    val seo: Any,
    val status: Int,
    val success: Boolean,
    val timestamp: Int
)
