/*
 * Holds subtitle display preferences: colors, font size, language and height.
 */
package com.lorrovik.tv30nama.util

data class SubSetting(
    var textColor: String,
    var fontSize: String,
    var backgroundColor: String,
    var language: String,
    var subHeight: Int
)
