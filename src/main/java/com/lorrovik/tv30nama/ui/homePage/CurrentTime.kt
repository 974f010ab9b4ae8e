/*
 * Formats the time once at first composition, then again every second. The loop runs in a
 * coroutine that restarts when the pattern changes and stops when the caller leaves composition.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * The current time in the given date-format pattern, refreshed every second.
 */
@Composable
fun rememberCurrentTime(pattern: String): String {
    val time by produceState(SimpleDateFormat(pattern, Locale.getDefault()).format(Date()), pattern) {
        while (true) {
            delay(1000)
            // Equal strings do not trigger recomposition, so with "HH:mm" readers update once a
            // minute.
            value = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
        }
    }
    return time
}
