/*
 * Builds the PlayerView for an AndroidView factory, showing the view model's shared player without
 * playback controls.
 */
package com.lorrovik.tv30nama.ui.splashPage

import android.content.Context
import androidx.media3.ui.PlayerView

internal class SplashPlayerFactory(
    private val viewModel: SplashScreenViewModel,
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        return PlayerView(context).apply {
            // Hides the controls so the splash video plays with no controls the user can touch.
            useController = false
            player = viewModel.player
        }
    }
}
