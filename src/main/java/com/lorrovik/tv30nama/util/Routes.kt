/*
 * Names each screen's navigation route as a compile-time string constant, so every caller shares
 * one distinct literal per destination, such as the route carried by UiEvent.Navigate.
 */
package com.lorrovik.tv30nama.util

object Routes {
    const val VIDEO_SCREEN = "video_screen"
    const val SINGLE_PAGE = "single_page"
    const val MAIN_PAGE = "main_page"
    const val CATEGORY_SCREEN = "category_screen"
    const val ARCHIVE_SCREEN = "archive_screen"
    const val SEARCH_SCREEN = "search_screen"
    const val SETTING_SCREEN = "setting_screen"
    const val HOME_SCREEN = "home_screen"
    const val PLAY_GROUND = "play_ground"
    const val LOGIN_SCREEN = "login_screen"
    const val SPLASH_SCREEN = "splash_screen"
}
