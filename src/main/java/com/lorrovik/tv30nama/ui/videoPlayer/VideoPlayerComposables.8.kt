package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.lorrovik.tv30nama.data.api.Nama.stream.Dub
import com.lorrovik.tv30nama.data.api.Nama.stream.Hls
import com.lorrovik.tv30nama.util.SubSetting

// Small readers and writers that pull current values out of Compose state holders for the
// bottom, center, season, subtitle, quality and player control sections.

private fun readBottomControlsFlag(value: MutableState<Boolean>): Boolean = value.value
/**
 * Writing the value schedules recomposition of every scope that read this state, so callers should
 * avoid writing the same value repeatedly from inside composition.
 */
private fun writeBottomControlsFlag(value: MutableState<Boolean>, newValue: Boolean) {
    value.value = newValue
}
/**
 * Reading value here from a composable records the read, so the caller recomposes whenever the
 * list instance is replaced.
 */
private fun readSeasonNumbers(value: State<List<Int>>): List<Int> = value.value
internal fun readSeasonHls(value: State<List<Hls>>): List<Hls> = value.value
private fun readSubtitleSetting(value: State<SubSetting>): SubSetting = value.value
private fun readQualityDubs(value: State<List<Dub>>): List<Dub> = value.value
internal fun readSubtitleButtonSetting(value: State<SubSetting>):
        SubSetting = value.value

/**
 * Null passes through unchanged, so callers must handle a missing episode number themselves.
 */
internal fun readEpisodeNumber(value: State<Int?>): Int? = value.value
internal fun readEpisodeNumberAlt(value: State<Int?>): Int? = value.value
/**
 * Null means no label is set; it is returned as is, not as an empty string.
 */
internal fun readDubLabel(value: State<String?>): String? = value.value
internal fun readSettingButtonLabel(value: State<String?>): String? = value.value
internal fun readSettingButtonLabelAlt(value: State<String?>): String? = value.value
private fun readPlayerHls(value: State<Hls>): Hls = value.value
private fun readPlayerLabel1(value: State<String?>): String? = value.value
private fun readPlayerLabel2(value: State<String?>): String? = value.value
private fun readPlayerLabel3(value: State<String?>): String? = value.value
private fun readPlayerFlag(value: State<Boolean>): Boolean = value.value
private fun readPlayerSubtitle(value: State<SubSetting>): SubSetting = value.value
/**
 * A null result is distinct from false, so callers must not treat it as a plain flag.
 */
private fun readPlayerBoolean1(value: State<Boolean?>): Boolean? = value.value


private fun readPlayerBoolean3(value: State<Boolean?>): Boolean? = value.value
private fun readPlayerBoolean4(value: State<Boolean?>): Boolean? = value.value
private fun readCenterControlsFlag(value: State<Boolean>): Boolean = value.value
private fun readBottomControlsColor(value: State<Color>): Color =
    value.value

private fun readBottomControlsBoolean1(value: State<Boolean?>): Boolean? =
    value.value

private fun readBottomControlsBoolean2(value: State<Boolean?>): Boolean? =
    value.value

private fun readPlayerBoolean2(value: State<Boolean?>): Boolean? {
    return value.value
}
