/*
 * Draws the main page's side navigation bar, which widens while any element inside it has focus
 * and narrows when focus leaves. The bar shows a logo, four page items and a sign-in or sign-out
 * button. Each item compares its route string with the view model's crossFadeRoute LiveData to
 * decide whether it is selected and whether it can take focus. Focusing an item calls
 * changePageDebounce with its route; clicking calls sideBarNavigate and writes the route into
 * _crossFadeRoute. The bottom button chooses sign-in or sign-out by whether getSession returns a
 * blank value.
 */
package com.lorrovik.tv30nama.ui.mainPage

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.util.pxToDp

/**
 * The enabled flag is ANDed into every item's focusable value, so passing false makes all four
 * page items unfocusable; it does not affect the logo or the sign-in and sign-out buttons.
 */
@Composable
fun SideBar(
    modifier: Modifier = Modifier,
    viewModel: MainPageViewModel,
    navController: NavController,
    enabled: Boolean
) {
    // Holds whether focus is anywhere inside the bar; it sets the logo variant, the item column's
    // alignment and arrangement, and whether items other than the selected one can take focus.
    var isExpanded by remember { mutableStateOf(false) }

    viewModel.crossFadeRoute.observeAsState()
    // Holds null until the LiveData emits, and while it is null no item counts as selected.
    val currentScreen = viewModel.crossFadeRoute.observeAsState()
    val scope = rememberCoroutineScope()

    // Runs again on each change of the observed route value.
    LaunchedEffect(currentScreen.value) {
        Log.e("sidebar", currentScreen.value.toString())
    }

    // The hasFocus check is true when this Column or any of its descendants holds focus, so moving
    // focus into an item expands the bar and moving it elsewhere collapses it. Each padding value
    // is read from a string resource, parsed with toFloat and passed to pxToDp. The top value
    // keeps its fraction, while the end and bottom values are truncated with toInt.
    Column(
        modifier = modifier
            .onFocusChanged { focusState -> isExpanded = focusState.hasFocus }
            .background(colorResource(R.color.color_bg_12))
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = stringResource(R.string.tv_safe_y).toFloat().pxToDp().dp,
                end = stringResource(R.string.tv_safe_x).toFloat().pxToDp().toInt().dp,
                bottom = stringResource(R.string.tv_safe_y).toFloat().pxToDp().toInt().dp
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // Fixed 50dp row that centres the logo.
        Row(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // Receives both logo painters along with the expanded flag.
            SideBarLogo(
                painterResource(R.drawable.logo_white_text),
                painterResource(R.drawable.logo_white_small),
                isExpanded
            )
        }
        // Gap below the logo, with a height parsed from the s12 string resource and converted with
        // pxToDp.
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.height(stringResource(R.string.s12).toFloat().pxToDp().dp)
        )
        // Weight 1f gives this column all height left after the logo row, the spacer and the
        // bottom box. When expanded, it aligns items to End and stacks them from the top instead
        // of centring them.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = if (isExpanded) {
                Alignment.End
            } else {
                Alignment.CenterHorizontally
            },
            verticalArrangement = if (isExpanded) Arrangement.Top else Arrangement.Center
        ) {
            // Focusability example: with the route at "home_screen" and the bar collapsed, only
            // this item is focusable, so focus entering the bar lands on the current page. Once
            // the bar expands, all four items become focusable. With enabled false, none of them
            // are.
            SideBarItem(
                icon = painterResource(R.drawable.ic_house),
                text = "\u062e\u0627\u0646\u0647",
                unFocusedIconColor = colorResource(R.color.color_fonts_50),
                unFocusedBgColor = colorResource(R.color.color_bg_10),
                focusedBgColor = colorResource(R.color.color_fonts_300),
                focusedIconColor = colorResource(R.color.color_bg_12),
                focusState = isExpanded,
                selected = currentScreen.value == "home_screen",
                onFocusChange = {
                    viewModel.changePageDebounce("home_screen")
                },
                onClick = {
                    viewModel.sideBarNavigate("home_screen")
                    viewModel._crossFadeRoute.value = "home_screen"
                },
                focusable = (
                        (currentScreen.value == "home_screen") || isExpanded
                        ) && enabled
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.height(stringResource(R.string.s8).toFloat().pxToDp().dp)
            )
            // Same pattern as the home item, keyed on "search_screen".
            SideBarItem(
                icon = painterResource(R.drawable.ic_magnifyingglass),
                text = "\u062c\u0633\u062a\u062c\u0648",
                unFocusedIconColor = colorResource(R.color.color_fonts_50),
                unFocusedBgColor = colorResource(R.color.color_bg_10),
                focusedBgColor = colorResource(R.color.color_fonts_300),
                focusedIconColor = colorResource(R.color.color_bg_12),
                focusState = isExpanded,
                selected = currentScreen.value == "search_screen",
                onFocusChange = {
                    viewModel.changePageDebounce("search_screen")
                },
                onClick = {
                    viewModel.sideBarNavigate("search_screen")
                    viewModel._crossFadeRoute.value = "search_screen"
                },
                focusable = (
                        (currentScreen.value == "search_screen") || isExpanded
                        ) && enabled
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.height(stringResource(R.string.s8).toFloat().pxToDp().dp)
            )
            // Same pattern, keyed on "category_screen".
            SideBarItem(
                icon = painterResource(R.drawable.ic_archive),
                text = "\u062f\u0633\u062a\u0647\u200c\u0647\u0627",
                unFocusedIconColor = colorResource(R.color.color_fonts_50),
                unFocusedBgColor = colorResource(R.color.color_bg_10),
                focusedBgColor = colorResource(R.color.color_fonts_300),
                focusedIconColor = colorResource(R.color.color_bg_12),
                focusState = isExpanded,
                selected = currentScreen.value == "category_screen",
                onFocusChange = {
                    viewModel.changePageDebounce("category_screen")
                },
                onClick = {
                    viewModel.sideBarNavigate("category_screen")
                    viewModel._crossFadeRoute.value = "category_screen"
                },
                focusable = (
                        (currentScreen.value == "category_screen") || isExpanded
                        ) && enabled
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.height(stringResource(R.string.s8).toFloat().pxToDp().dp)
            )
            // Same pattern, keyed on "setting_screen".
            SideBarItem(
                icon = painterResource(R.drawable.ic_gearsix),
                text = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a",
                unFocusedIconColor = colorResource(R.color.color_fonts_50),
                unFocusedBgColor = colorResource(R.color.color_bg_10),
                focusedBgColor = colorResource(R.color.color_fonts_300),
                focusedIconColor = colorResource(R.color.color_bg_12),
                focusState = isExpanded,
                selected = currentScreen.value == "setting_screen",
                onFocusChange = {
                    viewModel.changePageDebounce("setting_screen")
                },
                onClick = {
                    viewModel.sideBarNavigate("setting_screen")
                    viewModel._crossFadeRoute.value = "setting_screen"
                },
                focusable = (
                        (currentScreen.value == "setting_screen") || isExpanded
                        ) && enabled
            )
        }
        // Stacks the decorative pattern and the account button in one box, so the button is drawn
        // on top of the image.
        Box {
            // The scale and offset modifiers change how the image is drawn, not its 80dp layout
            // size. The pattern is enlarged five times around its centre and shifted 30dp right
            // and 20dp down, which can spill past the box.
            Image(
                painter = painterResource(R.drawable.ic_sidebar_pattern),
                contentDescription = "Pattern",
                modifier = Modifier
                    .size(80.dp)
                    .scale(5f)
                    .offset(30.dp, 20.dp)
            )
            // The branch comes from a plain function call, not observed state, so it is chosen
            // again only when this composable recomposes. Both null and whitespace-only sessions
            // show the sign-in button.
            if (viewModel.getSession().isNullOrBlank()) {
                SideBarSignIn(
                    isExpanded,
                    onClick = {
                        navController.navigate(
                            "login_screen",
                            SideBarSignInNavOptions
                        )
                    }
                )
            } else {
                // The click handler runs clearSession, nulls continueData and session in
                // dataStore, and calls api.clearEndpoint. It does all of this before navigating to
                // "login_screen" with SideBarSignOutNavOptions.
                SideBarSignOut(
                    isExpanded,
                    onClick = {
                        viewModel.clearSession()
                        viewModel.dataStore.continueData = null
                        viewModel.dataStore.session = null
                        viewModel.api.clearEndpoint()
                        navController.navigate(
                            "login_screen",
                            SideBarSignOutNavOptions
                        )
                    }
                )
            }
        }

    }

}
