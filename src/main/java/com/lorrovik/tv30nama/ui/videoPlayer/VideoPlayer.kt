/*
 * Shows the view model's player full-screen on a black background, with PlayerControls drawn over
 * it and Back handling that depends on open panels. The three selection flags are read as Compose
 * state, so each recomposition hands BackHandler current values. Two dispose effects run on
 * leaving composition: one calls onStop, the other releases the player.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController

@Composable
fun VideoPlayer(
    playerViewModel: VideoPlayerViewModel,
    modifier: Modifier = Modifier,
    enableInteractions: Boolean,
    navController: NavController,
) {
    // Read as state so the Back lambda sees the latest panel flags after recomposition.
    val openTracksSelection by playerViewModel.openTracksSelection.collectAsState()
    val openQualitySelection by playerViewModel.openQualitySelection.collectAsState()
    val openSubtitleSelection by playerViewModel.openSubtitleSelection.collectAsState()

    // Keyed on the view model, so onStop also runs if a different view model is passed in.
    DisposableEffect(playerViewModel) {
        onDispose { playerViewModel.onStop() }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = {
                PlayerView(it).apply {
                    // The built-in controller is off because PlayerControls draws the controls.
                    useController = false
                    player = playerViewModel.player
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        // Keyed on Unit, so release happens only when this Box leaves composition, never on
        // recomposition.
        DisposableEffect(Unit) {
            onDispose {
                playerViewModel.player.release()
            }
        }

        PlayerControls(
            playerViewModel = playerViewModel,
            enabled = enableInteractions,
        )
    }

    // Back closes an open selection panel first, otherwise leaves the player
    BackHandler {
        // Checked in order tracks, quality, subtitle; each press toggles only the first open
        // panel.
        if (openTracksSelection) {
            playerViewModel.toggleTracksSelection()
        } else if (openQualitySelection) {
            playerViewModel.toggleQualitySelection()
        } else if (openSubtitleSelection) {
            playerViewModel.toggleSubtitleSelection()
        } else {
            navController.popBackStack()
        }
    }
}
