/*
 * Serves as the body of a DisposableEffect: it sets nothing up and, when the effect is disposed,
 * releases the player held by the splash view model.
 */
package com.lorrovik.tv30nama.ui.splashPage

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class SplashDisposableEffect(
    private val viewModel: SplashScreenViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
                // After release the player cannot be reused, so any composable still showing it
                // must leave composition along with this effect.
                viewModel.player.release()
            }
        }
    }
}
