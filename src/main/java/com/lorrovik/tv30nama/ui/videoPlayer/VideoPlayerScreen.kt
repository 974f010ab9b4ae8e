/*
 * Shows the video player screen: it loads a program or a video by id once, then reads the view
 * model's flows and LiveData to decide what to draw. If the user may stream, it stacks a click
 * layer, the player and an overlay for the season, subtitle or quality picker, ordered by zIndex;
 * otherwise it shows a fixed message. Open pickers pause playback, and the back handler closes a
 * picker, refocuses the play control and resumes playback, or leaves the screen.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

@Composable
fun VideoPlayerScreen(
    playerViewModel: VideoPlayerViewModel = hiltViewModel(),
    navController: NavController,
    id: String,
    program: Boolean = false,
    background: Boolean = false,
) {
    // The constant key runs this load only on the first composition, so recompositions, or a new
    // id or program flag passed to the same instance, do not reload.
    LaunchedEffect(key1 = true, block = {
        if (program)
            playerViewModel.setupProgram(id)
        else
            playerViewModel.getVideoData(id)})
    val enableInteraction by playerViewModel.enableVideoPlayerInteraction.collectAsState()
    val openTracksSelection by playerViewModel.openTracksSelection.collectAsState()
    val openQualitySelection by playerViewModel.openQualitySelection.collectAsState()
    val openSubtitleSelection by playerViewModel.openSubtitleSelection.collectAsState()
    val user by playerViewModel.user.observeAsState()
    val isMovie by playerViewModel.isMovie.observeAsState()
    val qualities by playerViewModel.qualities.observeAsState()
    // The initial false gives a plain Boolean before the LiveData emits, which the quality section
    // needs.
    val hasChannels by playerViewModel.hasChannels.observeAsState(initial = false)
    // Only the first open picker, checked in the order tracks, quality, subtitle, is closed per
    // back press; navigation is popped only when none is open.
    BackHandler {
        if (openTracksSelection) {
            playerViewModel.toggleTracksSelection()
            playerViewModel.playFocusRequester.requestFocus()
            playerViewModel.player.play()
        } else if (openQualitySelection) {
            playerViewModel.toggleQualitySelection()
            playerViewModel.playFocusRequester.requestFocus()
            playerViewModel.player.play()
        } else if (openSubtitleSelection){
            playerViewModel.toggleSubtitleSelection()
            playerViewModel.playFocusRequester.requestFocus()
            playerViewModel.player.play()
        } else {
            navController.popBackStack()
        }
    }

    // When this is true the background layer below becomes focusable and clickable, so a key or
    // click still reaches the view model while the controls are hidden.
    val controlDebounce by playerViewModel.hideControls.observeAsState(initial = false)
    // A null user, as before the user is loaded, also falls through to the message branch.
    if (user?.user_allowed_to_stream == true) {
        Box(
            Modifier.fillMaxSize().onFocusChanged {
                // Focus moving anywhere inside the screen counts as activity and calls the view
                // model's debounce.
                if (it.hasFocus)
                    playerViewModel.controlDebounce()
            },
            contentAlignment = Alignment.TopStart
        )
        {
            // Layer behind the player that takes focus and clicks while the controls are hidden
            Box(modifier = Modifier
                .focusable(enabled = controlDebounce)
                .onFocusChanged {
                    if (it.hasFocus)
                        playerViewModel.controlDebounce()
                }
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    enabled = controlDebounce
                ) {
                    playerViewModel.controlDebounce()
                }
                .fillMaxSize()
                .zIndex(-1f)
            )
            VideoPlayer(
                playerViewModel = playerViewModel,
                modifier = Modifier
                    .zIndex(1f),
                enableInteractions = enableInteraction,
                navController = navController
            )
            // Any one open picker flag shows the shared overlay; the flags are checked separately
            // below, so more than one section could appear in the row.
            if (openTracksSelection || openQualitySelection || openSubtitleSelection) {
                Row(
                    Modifier
                        .zIndex(2f)
                        .fillMaxSize()
                        .background(Brush.horizontalGradient(listOf(Color(26, 26, 26), Color(0, 0, 0))), alpha = 0.9f)
                        .padding(start = pxToDp(stringResource(R.string.tv_safe_x).toFloat()).toInt().dp,
                            top = pxToDp(stringResource(R.string.tv_safe_y).toFloat()).dp,
                            end = pxToDp(stringResource(R.string.tv_safe_x).toFloat()).toInt().dp,
                            bottom = pxToDp(stringResource(R.string.tv_safe_y).toFloat()).toInt().dp
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top) {
                    if(openTracksSelection) {
                        VideoPlayerSeasonSection(playerViewModel = playerViewModel)
                        // The pause runs during composition, so it repeats on every recomposition
                        // while the picker is open; the back handler's play call is what resumes.
                        playerViewModel.player.pause()
                    }
                    if(openSubtitleSelection) {
                        VideoPlayerSubtitleSection(playerViewModel = playerViewModel)
                        playerViewModel.player.pause()
                    }
                    if (openQualitySelection) {
                        // While qualities is null the overlay stays empty even though the quality
                        // picker is open.
                        qualities?.let {
                            Log.e("videoplayerscreen", qualities.toString())
                            VideoPlayerQualitySection(qualities = it, channels = hasChannels, playerViewModel = playerViewModel)
                            playerViewModel.player.pause()
                        }
                    }
                }
            }
        }
    } else {
        // Shown instead of the player whenever streaming is not allowed; the back handler still
        // pops navigation here because no picker flag is set.
        Row(
            Modifier
                .background(colorResource(R.color.color_bg_12))
                .fillMaxSize(),
            Arrangement.Center,
            Alignment.CenterVertically) {
            NamaText(
                text = "برای تماشا اشتراک تهیه کنید.",
                fontWeight = FontWeight.Normal,
                color = Color.White,
                fontSize = R.string.font_size_h1
            )
        }
    }
}
