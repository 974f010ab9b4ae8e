/*
 * Tests the WebVTT parser and the time converters.
 */
package com.lorrovik.tv30nama.util

import org.junit.Assert.assertEquals
import org.junit.Test

class SubtitlesTest {
    @Test
    fun webVttCuesKeepTheirTimesAndTextsOnly() {
        // CRLF line ends, a NOTE block, a cue number, cue settings and a doubled blank line must
        // all be passed over. 01:02:03.500 gives 3600000+120000+3000+500 = 3723500 ms.
        val vtt = "WEBVTT\r\n\r\nNOTE made by hand\r\n\r\n7\r\n00:01.250 --> 01:02:03.500 align:center line:90%\r\n" +
            "First line\r\nSecond line\r\n\r\n\r\n00:00:04.000 --> 00:00:05.000\r\nالف\r\n"
        val cues = webVttParser(vtt).map { listOf(it.timeStart, it.timeEnd, it.content) }
        assertEquals(listOf(listOf("1250", "3723500", "First line\nSecond line"), listOf("4000", "5000", "الف")), cues)
    }

    @Test
    fun timesConvertWithOrWithoutHoursAndFractions() {
        assertEquals(123_500L, timeToMilliseconds("02:03,500"))
        assertEquals(110L, timeToSeconds("00:01:50"))
        assertEquals(90L, timeToSeconds("90.9"))
    }
}
