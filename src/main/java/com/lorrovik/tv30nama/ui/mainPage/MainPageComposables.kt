/*
 * Shows the main content area: a full-size box with a fixed background color holding at most one
 * of four screens, chosen by the route string the view model exposes as LiveData. The caller's
 * navigation controller and enabled flag are passed down to whichever screen is shown.
 */
package com.lorrovik.tv30nama.ui.mainPage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.categoryPage.CategoryPageScreen
import com.lorrovik.tv30nama.ui.homePage.HomePageScreen
import com.lorrovik.tv30nama.ui.searchPage.SearchPageScreen
import com.lorrovik.tv30nama.ui.settingPage.SettingPageScreen

@Composable
fun MainItems(
    modifier: Modifier = Modifier,
    viewModel: MainPageViewModel,
    navController: NavController,
    enabled: Boolean
) {
    rememberNavController()
    // observeAsState recomposes on each new route and is null until the LiveData holds a value;
    // null or any string other than the four below leaves only the background.
    val crossFadeRoute by viewModel.crossFadeRoute.observeAsState()
    Box(
        modifier = modifier
            .background(color = colorResource(R.color.color_bg_12))
            .fillMaxSize()
    ) {
        // For example, a route of "search_screen" composes only SearchPageScreen; changing the
        // route removes the previous screen from composition, dropping its remembered state.
        if (crossFadeRoute == "home_screen") {
            HomePageScreen(navController = navController, enabled = crossFadeRoute == "home_screen" && enabled)
        }
        if (crossFadeRoute == "search_screen") {
            SearchPageScreen(navController = navController, enabled = crossFadeRoute == "search_screen" && enabled)
        }
        if (crossFadeRoute == "category_screen") {
            CategoryPageScreen(navController = navController, enabled = crossFadeRoute == "category_screen" && enabled)
        }
        if (crossFadeRoute == "setting_screen") {
            SettingPageScreen(navController = navController, enabled = crossFadeRoute == "setting_screen" && enabled)
        }
    }
}
