/*
 * Hosts the splash, login, main, single, video, archive and playground screens in one Compose
 * navigation graph. onCreate reads the start route once from the launching intent. The same
 * remembered NavController is handed to each screen, so screens move between each other through
 * it. Route arguments are parsed from path placeholders.
 */
package com.lorrovik.tv30nama

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Surface
import androidx.compose.ui.res.colorResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorrovik.tv30nama.ui.archivePage.ArchivePageScreen
import com.lorrovik.tv30nama.ui.loginPage.LoginScreen
import com.lorrovik.tv30nama.ui.mainPage.MainPageScreen
import com.lorrovik.tv30nama.ui.playground.PlaygroundScreen
import com.lorrovik.tv30nama.ui.singlePage.SinglePageScreen
import com.lorrovik.tv30nama.ui.splashPage.SplashScreen
import com.lorrovik.tv30nama.ui.videoPlayer.VideoPlayerScreen
import com.lorrovik.tv30nama.util.Routes
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher activity: its content is the navigation graph of the app's screens, starting at the
 * splash (or at the route of the extra "route", as the playground is reached).
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, or with it set to null, the graph starts at the splash.
        val startRoute = intent.getStringExtra("route") ?: Routes.SPLASH_SCREEN
        setContent {
            Surface(color = colorResource(id = R.color.color_fonts_900)) {
                // Remembered inside the content, so recomposition keeps the same controller and
                // back stack.
                val navController = rememberNavController()
                NavHost(navController = navController, startDestination = startRoute) {
                    composable(Routes.SPLASH_SCREEN) { SplashScreen(navController) }
                    composable(Routes.LOGIN_SCREEN) { LoginScreen(navController = navController) }
                    composable(Routes.MAIN_PAGE) { MainPageScreen(navController = navController) }
                    // The {id} segment is read back as a string argument. For a route ending in
                    // /42 the screen gets "42", and the !! throws if the argument is absent.
                    composable("${Routes.SINGLE_PAGE}/{id}") {
                        SinglePageScreen(navController = navController, id = it.arguments?.getString("id")!!)
                    }
                    composable("${Routes.VIDEO_SCREEN}/{id}") {
                        VideoPlayerScreen(navController = navController, id = it.arguments?.getString("id")!!)
                    }
                    // Slug and name each take one path segment, in that order, so the archive
                    // route is followed by the slug and then the name.
                    composable("${Routes.ARCHIVE_SCREEN}/{slug}/{name}") {
                        ArchivePageScreen(
                            name = it.arguments?.getString("name")!!,
                            slug = it.arguments?.getString("slug")!!,
                            navController = navController
                        )
                    }
                    composable(Routes.PLAY_GROUND) { PlaygroundScreen() }
                }
            }
        }
    }
}
