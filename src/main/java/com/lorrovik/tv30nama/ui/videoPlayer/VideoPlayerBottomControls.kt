/*
 * Lays out the player's bottom bar from values the caller passes in and from state read off
 * VideoPlayerViewModel; the bar keeps no state of its own. Times arrive in milliseconds and are
 * shown as elapsed-time text beside a read-only slider. Every button only calls a view-model
 * method and shares the one enabled flag, so the caller can disable the whole bar at once. The
 * episode buttons depend on the view model's isMovie value.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaButton
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

// The bar under the player: the position and the duration beside the progress, how much is
// buffered, and the buttons that open the subtitle, quality and episode panels and move to the
// previous or next episode of a series.
@Composable
fun VideoPlayerBottomControls(
    playerViewModel: VideoPlayerViewModel,
    totalDuration: Long,
    currentTime: Long,
    bufferedPercentage: Int,
    enabled: Boolean
) {
    // Until the LiveData delivers a value this reads false, so the episode buttons show at first;
    // only an exact false shows them, so a null value hides them.
    val isMovie by playerViewModel.isMovie.observeAsState(false)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(pxToDp(16f).dp)
    ) {
        // The slider's range is at least 0..1, so a duration of zero or below, before the media
        // length is known, still gives a valid range.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(pxToDp(25f).dp)
        ) {
            // currentTime is in milliseconds and formatElapsedTime takes whole seconds: 125500 ms
            // becomes 125 s, shown as "02:05".
            NamaText(DateUtils.formatElapsedTime(currentTime / 1000), Color.White, FontWeight.Normal, R.string.font_size_h5)
            // Shows the position only; seeking is done with the centre controls.
            Slider(
                value = currentTime.toFloat(),
                onValueChange = IgnoreSeek,
                onValueChangeFinished = IgnoreSeekFinished,
                valueRange = 0f..totalDuration.coerceAtLeast(1L).toFloat(),
                enabled = false,
                modifier = Modifier.weight(1f)
            )
            // The total goes through the same conversion as the position, so both labels use the
            // same format.
            NamaText(DateUtils.formatElapsedTime(totalDuration / 1000), Color.White, FontWeight.Normal, R.string.font_size_h5)
        }
        // The percentage is mapped to the indicator's 0..1 scale: 45 becomes 0.45.
        LinearProgressIndicator(
            progress = bufferedPercentage / 100f,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.color_fonts_400)
        )
        // Arrangement.End packs the buttons against the end of the row, in the order they are
        // written below.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Series get three extra buttons: previous episode, next episode and the episode list
            // panel.
            if (isMovie == false) {
                BottomControlsButton("قسمت قبلی", enabled) { playerViewModel.prevEpisode(true) }
                BottomControlsButton("قسمت بعدی", enabled) { playerViewModel.nextEpisode(true) }
                BottomControlsButton("قسمت ها", enabled) { playerViewModel.toggleTracksSelection() }
            }
            // The quality and subtitle buttons show for movies and series alike.
            BottomControlsButton("کیفیت", enabled) { playerViewModel.toggleQualitySelection() }
            BottomControlsButton("زیرنویس", enabled) { playerViewModel.toggleSubtitleSelection() }
        }
    }
}

/**
 * Fixes the colours and text size so every bar button looks the same and differs only in label,
 * enabled state and action; the focused colours apply while D-pad focus is on it.
 */
@Composable
private fun BottomControlsButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    NamaButton(
        buttonClick = onClick,
        buttonText = text,
        textColor = colorResource(R.color.color_fonts_50),
        buttonBackgroundColor = colorResource(R.color.color_bg_8),
        focusedTextColor = colorResource(R.color.color_fonts_900),
        focusedButtonBackgroundColor = colorResource(R.color.color_bg_2),
        textSize = R.string.font_size_h5,
        enabled = enabled
    )
}
