/*
 * Builds the on-screen layer of the video player from state held in VideoPlayerViewModel: three
 * StateFlows drive the bottom seek controls, and several LiveData values drive the title, the
 * loading text, the skip buttons and the subtitles. Every value is observed, so any change
 * recomposes the layout. The controls and the title are shown only while hideControls is false.
 * Subtitles stay visible in both cases, and their vertical offset changes when the controls are
 * hidden. Clicks go back to the view model through skipIntro, skipPrev and nextEpisode(true).
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaButton
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.getSubFontSize
import com.lorrovik.tv30nama.util.getSubLanguage
import com.lorrovik.tv30nama.util.getSubTextColor
import com.lorrovik.tv30nama.util.pxToDp

// Lays out the title, the centre and bottom controls and the subtitles of the player.
@Composable
fun PlayerControls(
    modifier: Modifier = Modifier,
    playerViewModel: VideoPlayerViewModel,
    enabled: Boolean
) {
    // These StateFlows always hold a value, so they are read directly and passed on to
    // VideoPlayerBottomControls.
    val totalDuration by playerViewModel.totalDuration.collectAsState()
    val currentTime by playerViewModel.currentTime.collectAsState()
    val bufferedPercentage by playerViewModel.bufferedPercentage.collectAsState()

    // LiveData observed without an initial value is null until it first emits, so every later read
    // of these values uses a null check or an equality test.
    val fullHls = playerViewModel.fullHls.observeAsState()
    val title = playerViewModel.title.observeAsState()
    val enSubText = playerViewModel.enSubText.observeAsState()
    val faSubText = playerViewModel.faSubText.observeAsState()
    // Given false as its start value, this is never null, so !hideControls.value needs no null
    // check.
    val hideControls = playerViewModel.hideControls.observeAsState(false)
    val subSetting = playerViewModel.subSetting.observeAsState()

    // Each flag is compared with == true or == false, so a null flag from LiveData that has not
    // emitted yet counts as neither state.
    val showIntro = playerViewModel.showIntro.observeAsState()
    val showEnd = playerViewModel.showEnd.observeAsState()
    val showPrev = playerViewModel.showPrev.observeAsState()
    val firstInit = playerViewModel.firstInit.observeAsState()

    LaunchedEffect(key1 = true) {
    }
    // The padding comes from the tv_safe_x and tv_safe_y string resources, which are parsed with
    // toFloat and converted through pxToDp. A resource that is not numeric throws
    // NumberFormatException here.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = stringResource(id = R.string.tv_safe_x).toFloat().pxToDp().toInt().dp,
                top = stringResource(id = R.string.tv_safe_y).toFloat().pxToDp().dp,
                end = stringResource(id = R.string.tv_safe_x).toFloat().pxToDp().toInt().dp,
                bottom = stringResource(id = R.string.tv_safe_y).toFloat().pxToDp().toInt().dp
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title appears only when the controls are shown and both fullHls.info and title have
        // values.
        if (!hideControls.value) {

            fullHls.value?.info?.let { info ->
                title.value?.let { title ->
                    VideoPlayerTitle(data = info, title = title)
                }
            }
        }

        // This Box takes all the space above the bottom controls
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // Only an explicit false hides these controls. While firstInit is true, the loading
            // text takes their place. While it is still null, neither of them is shown.
            if (!hideControls.value && firstInit.value == false)
                VideoPlayerCenterControls(
                    playerViewModel,
                    Modifier.zIndex(10f),
                    enabled
                )

            // This overlay holds the loading text and the skip buttons, and it sits in the same
            // centred Box as the centre controls.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shown only while the first load is pending, 50.dp below the top of this
                    // column.
                    if (firstInit.value == true) {
                        NamaText(
                            text = "در حال بارگذاری...",
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            fontSize = R.string.font_size_h1,
                            modifier = Modifier
                                .padding(top = 50.dp)
                        )
                    }
                    // The row is pushed 100.dp down and its buttons are aligned to the end. If
                    // several flags are true at once, the buttons appear side by side in the order
                    // intro, next episode, previous.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = (100).dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A click delegates to skipIntro on the view model. When this button
                        // appears depends only on the showIntro LiveData.
                        if (showIntro.value == true)
                            NamaButton(
                                buttonText = "رد تیتراژ",
                                buttonBackgroundColor = Color.White,
                                focusedButtonBackgroundColor = Color(0xFFF84443),
                                textColor = Color.Black,
                                focusedTextColor = Color(0xFFE6E6E6),
                                textSize = R.string.font_size_h3,
                                buttonClick = { playerViewModel.skipIntro() })

                        // The button needs showEnd to be true, and nextEpisode() must also return
                        // true. That call runs again on every recomposition while showEnd is true.
                        // A click calls nextEpisode(true) instead.
                        if (showEnd.value == true)
                            if (playerViewModel.nextEpisode())
                                NamaButton(
                                    buttonText = "قسمت بعدی",
                                    buttonBackgroundColor = Color.White,
                                    focusedButtonBackgroundColor = Color(0xFFF84443),
                                    textColor = Color.Black,
                                    focusedTextColor = Color(0xFFE6E6E6),
                                    textSize = R.string.font_size_h3,
                                    buttonClick = { playerViewModel.nextEpisode(true) })

                        // A click delegates to skipPrev, and the button is shown only when
                        // showPrev is exactly true.
                        if (showPrev.value == true)
                            NamaButton(
                                buttonText = "رد آنچه گذشت",
                                buttonBackgroundColor = Color.White,
                                focusedButtonBackgroundColor = Color(0xFFF84443),
                                textColor = Color.Black,
                                focusedTextColor = Color(0xFFE6E6E6),
                                textSize = R.string.font_size_h3,
                                buttonClick = { playerViewModel.skipPrev() })
                    }
                }
            }
            // Calling toString on a null language yields the text "null", and that text is what
            // getSubLanguage then receives.
            val subLanguage = subSetting.value?.language.toString().getSubLanguage()
            if(subLanguage != "nosub") {
                // Subtitle offset depends on whether the controls are hidden
                val subLocation = if (hideControls.value)
                    (200 + ((subSetting.value?.subHeight!!) * 200)).dp
                else
                    (150 + ((subSetting.value?.subHeight!! * 0.1) * 150)).toFloat().dp
                // zIndex -5 places the subtitles beneath the centre controls, which use zIndex 10.
                // The two subtitle lines are spaced 5.dp apart.
                Column(
                    modifier = Modifier
                        .offset(y = subLocation)
                        .zIndex(-5f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The English line is drawn for "en" or "hybrid". Its colour, size and
                    // background come from subSetting through the same toString-then-convert
                    // helpers.
                    val subLanguage = subSetting.value?.language.toString().getSubLanguage()
                    if ((subLanguage == "en" || subLanguage == "hybrid"))
                        enSubText.value?.let { text ->
                            NamaTextSubtitle(
                                text = text,
                                color = subSetting.value?.textColor.toString().getSubTextColor(),
                                fontWeight = FontWeight.Normal,
                                fontSize = subSetting.value?.fontSize.toString().getSubFontSize(),
                                backgroundColor = subSetting.value?.backgroundColor.toString()
                                    .getSubTextColor()
                            )
                        }


                    // The Persian line is drawn for "fa" or "hybrid", so in "hybrid" mode it
                    // appears under the English line.
                    val subLanguage2 = subSetting.value?.language.toString().getSubLanguage()
                    if ((subLanguage2 == "fa" || subLanguage2 == "hybrid"))
                        faSubText.value?.let { text ->
                            NamaTextSubtitle(
                                text = text,
                                color = subSetting.value?.textColor.toString().getSubTextColor(),
                                fontWeight = FontWeight.Normal,
                                fontSize = subSetting.value?.fontSize.toString().getSubFontSize(),
                                backgroundColor = subSetting.value?.backgroundColor.toString()
                                    .getSubTextColor()
                            )
                        }

                }
            }
        }

        // The bottom controls share the hideControls rule with the title and the centre controls.
        // They receive the duration, position and buffer values collected at the top.
        if (!hideControls.value)
            VideoPlayerBottomControls(
                playerViewModel,
                totalDuration,
                currentTime,
                bufferedPercentage,
                enabled
            )
    }
}
