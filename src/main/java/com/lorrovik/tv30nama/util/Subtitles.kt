package com.lorrovik.tv30nama.util

import androidx.compose.ui.graphics.Color
import com.lorrovik.tv30nama.R

/**
 * The cues of a WebVTT file, each as "start --> end" with its text; cue settings after the end
 * time, the header, notes and cue ids are left out.
 */
fun webVttParser(text: String): List<SubSentence> =
    text.replace("\r\n", "\n").replace('\r', '\n').split(Regex("\n\\s*\n")).mapNotNull { block ->
        val lines = block.trim('\n').lines()
        // A cue id line above the time line is skipped, since the text starts after the time line.
        val timeLine = lines.indexOfFirst { it.contains("-->") }
        // Blocks with no time line, such as the WEBVTT header or a NOTE, are dropped.
        if (timeLine < 0) return@mapNotNull null
        // Only the first two parts are used; e.g. "00:01.000 --> 00:02.500 align:start" gives
        // "00:01.000" and "00:02.500".
        val (start, end) = lines[timeLine].split("-->").map { it.trim().substringBefore(' ') }
        // Multi-line cue text keeps its line breaks; a cue with no text gets an empty string.
        SubSentence("$start --> $end", lines.drop(timeLine + 1).joinToString("\n"))
    }

/**
 * A time such as "01:02:03.500", "02:03,500" or "90" (hours and minutes optional) in milliseconds.
 */
fun timeToMilliseconds(time: String): Long =
    Math.round(time.trim().replace(',', '.').split(':').fold(0.0) { total, part -> total * 60 + part.toDouble() } * 1000)

/**
 * The same times in whole seconds.
 */
fun timeToSeconds(time: String): Long = timeToMilliseconds(time) / 1000

/**
 * The subtitle language option as the player reads it: "fa", "en", both ("hybrid") or "nosub".
 */
fun String.getSubLanguage(): String = when (this) {
    "فارسی" -> "fa"
    "انگلیسی" -> "en"
    "فارسی-انگلیسی" -> "hybrid"
    else -> "nosub"
}

/**
 * The colour of a subtitle text or background option.
 */
fun String.getSubTextColor(): Color = when (this) {
    "زرد" -> Color.Yellow
    "مشکی" -> Color.Black
    "تیره کم رنگ" -> Color.Black.copy(alpha = 0.5f)
    "بدون رنگ" -> Color.Transparent
    else -> Color.White
}

/**
 * The font size string of a subtitle size option.
 */
fun String.getSubFontSize(): Int = when (this) {
    "خیلی کوچک" -> R.string.font_size_h5
    "کوچک" -> R.string.font_size_h4
    "بزرگ" -> R.string.font_size_h2
    "خیلی بزرگ" -> R.string.font_size_h1
    else -> R.string.font_size_h3
}
