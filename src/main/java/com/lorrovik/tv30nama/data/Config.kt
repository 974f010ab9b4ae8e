/*
 * Holds client settings as read-only values that, being a data class, are compared and copied by
 * value.
 */
package com.lorrovik.tv30nama.data

data class Config(
        val endpoint: String,
        val platform: String,
        val language: String,
        val requestRetries: Int,
        val userAgent: String,
        val version: String,
        val debug: Boolean,
)
