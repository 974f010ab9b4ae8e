/*
 * Parses a subtitle cue's "start --> end" range into millisecond strings; a range without that
 * separator throws at the second index.
 */
package com.lorrovik.tv30nama.util

class SubSentence(time: String, text: String) {
    var timeStart: String
    var timeEnd: String
    var content: String

    init {
        val timeList: List<String> = time.split(" --> ")
        timeStart = timeToMilliseconds(timeList[0].trim()).toString()
        timeEnd = timeToMilliseconds(timeList[1].trim()).toString()
        content = text
    }
}
