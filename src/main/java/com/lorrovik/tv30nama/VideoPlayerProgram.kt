/*
 * Plays one video named by the "id" intent extra, but only when a session is stored. On creation
 * it reads the session from private shared preferences, keeps the screen on and builds a Compose
 * navigation host. The host's start route depends on that session: the player screen when one
 * exists, otherwise a static sign-in message.
 */
package com.lorrovik.tv30nama

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.videoPlayer.VideoPlayerScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoPlayerProgram : Hilt_VideoPlayerProgram() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefsGetValue =
            applicationContext.getSharedPreferences("30namaPref", Context.MODE_PRIVATE)
        // Read once in onCreate, so a session saved later is only seen after the activity is
        // created again.
        val session: String? = prefsGetValue.getString("session", null)
        val id = intent.getStringExtra("id")
        Log.e("VideoPlayerProgram", "$id")
        // The flag holds for the whole life of this window, so the display stays awake during
        // playback.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        setContent {
            Surface(
                color = colorResource(id = R.color.color_fonts_900),
            ) {
                val navController = rememberNavController()
                // Without a stored session the user is asked to log in first
                NavHost(
                    navController = navController,
                    startDestination = if (session != null) "video_screen" else "login_screen"
                ) {
                    // This route has no way forward; it only shows the message and never sends the
                    // user to the player.
                    composable(route = "login_screen", content = { Login() })
                    composable(route = "video_screen") {
                        // If the intent carries no "id", this route draws nothing and only the
                        // surface colour shows.
                        if (id != null) VideoPlayerScreen(
                            id = id,
                            navController = navController,
                            program = true
                        )
                    }
                }
            }
        }
    }
}

/**
 * A full-screen, centred line of white text asking the user to sign in from inside the app, with
 * no input or button.
 */
@Composable
fun Login() {
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.color_bg_12))
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        NamaText(
            text = "برای تماشا از داخل اپلیکیشن وارد حساب کاربری خود شوید.",
            color = Color.White,
            fontWeight = FontWeight.Normal,
            fontSize = R.string.font_size_h1
        )
    }
}
