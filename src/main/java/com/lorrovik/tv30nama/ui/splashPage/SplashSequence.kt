/*
 * Runs the splash-to-next-screen handoff on the main dispatcher. It turns off the logo animation
 * flag, waits half a second, then sends the user to login when no session is held, or sets the API
 * session and opens the main page.
 */
package com.lorrovik.tv30nama.ui.splashPage

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun runSplashSequence(
    animateSplashLogo: MutableState<Boolean>,
    viewModel: SplashScreenViewModel,
    navController: NavController,
) {
    withContext(Dispatchers.Main) {
        animateSplashLogo.value = false
        delay(500)

        val session = viewModel.getSession()

        if (session.isNullOrBlank()) {
            navController.navigate("login_screen") {
                // popUpTo(0) clears the back stack, so pressing back on the login screen does not
                // lead back to the splash.
                popUpTo(0)
            }
        } else {
            viewModel.setApiSession()
            navController.navigate("main_page") {
                popUpTo(0)
            }
        }
    }
}
