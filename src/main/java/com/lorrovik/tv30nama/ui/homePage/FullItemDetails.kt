/*
 * Renders the home page's hero banner for one post: storeModel.heroPosts supplies the list,
 * heroViewModel.heroIndex picks the entry, and the session read from heroViewModel.dataStore
 * decides whether the second button plays the video or opens login. The cover image is drawn first
 * and the text and buttons sit on top of it, aligned to the end edge. One FocusRequester is
 * attached to whichever second button is shown, and a LaunchedEffect gated by the view model's
 * _focusedBefore flag requests focus on it. Both buttons call invokeParentFunction whenever they
 * gain focus, and enabled controls whether they accept focus.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.StoreModel
import com.lorrovik.tv30nama.ui.composables.NamaButton
import com.lorrovik.tv30nama.ui.composables.NamaIconButton
import com.lorrovik.tv30nama.ui.composables.NamaLongText
import com.lorrovik.tv30nama.util.pxToDp

@Composable
fun HeroItems(
    invokeParentFunction: () -> Unit = HeroItemsParentDefault,
    storeModel: StoreModel = hiltViewModel(),
    navController: NavController,
    heroViewModel: HeroViewModel = hiltViewModel(),
    enabled: Boolean
) {
    val requester = remember { FocusRequester() }
    // Read through .value during composition; a null list leaves currentPost null and hides every
    // post-dependent part below.
    val cards = storeModel.heroPosts.value
    val heroIndex by heroViewModel.heroIndex.observeAsState()
    // currentPost stays null until heroIndex has a value and cards is non-null; the index is used
    // directly on cards with no range check here.
    val currentPost = heroIndex?.let { cards?.get(it) }
    // Read synchronously during composition; a null session selects the login button branch at
    // 145.
    val session = heroViewModel.dataStore.getSession()

    //This is to focus the first hero item only the first load
    LaunchedEffect(true) {
        // The flag lives in the view model, so it outlives this composable, while
        // LaunchedEffect(true) runs again each time HeroItems enters composition; re-entries after
        // the first skip the focus request. Only an explicit false passes the check, because a
        // null flag does not equal false.
        if (heroViewModel._focusedBefore.value == false) {
            heroViewModel._focusedBefore.value = true
            // The requester is attached to the icon button in both branches of 145, so focus goes
            // to the play button or the login button.
            requester.requestFocus()
        }
    }


    // Display UI
    val min = currentPost?.info?.time?.default?.div(60)
    val sec = currentPost?.info?.time?.default?.rem(60)
    // Box draws its children in order, so the image from 68 sits underneath the Row that follows
    // it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height((710f).pxToDp().dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The background image is composed only when the cover has a jpg value.
        currentPost?.image?.cover?.jpg?.let { HomePageImageDetails(it) }
        // The tv_safe_x resource must parse as a float; otherwise toFloat throws while composing.
        Row(
            modifier = Modifier.padding(
                top = stringResource(R.string.tv_safe_x).toFloat().pxToDp().dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Outer column of fixed height: the text block above, then the button row, both
            // aligned to the end edge.
            Column(
                modifier = Modifier
                    .padding(
                        end = stringResource(R.string.tv_safe_x).toFloat().pxToDp().dp
                    )
                    .height((642f).pxToDp().dp),
                verticalArrangement = Arrangement.spacedBy(stringResource(R.string.s6).toFloat().pxToDp().dp),
                horizontalAlignment = Alignment.End
            ) {
                // Fixing this block at 500 px keeps the button row at the same offset whether the
                // title, info or plot are long or short.
                Column(
                    modifier = Modifier.height((500f).pxToDp().dp),
                    verticalArrangement = Arrangement.spacedBy(stringResource(R.string.s6).toFloat().pxToDp().dp),
                    horizontalAlignment = Alignment.End
                ) {
                    if (currentPost != null) {
                        NamesBar(
                            currentPost.title?.english,
                            currentPost.title?.local
                        )
                    }
                    // The director falls back to an empty string, a missing year to no text, and a
                    // missing IMDb score hides its badge.
                    if (min != null && sec != null && currentPost != null) {
                        // The seconds value is passed before the minutes, matching InfoBar's
                        // parameter order; the IMDb score is converted to Float or passed as null.
                        InfoBar(
                            currentPost.crew?.director?.firstOrNull()?.name ?: "",
                            "R",
                            sec,
                            min,
                            currentPost.info?.year?.toString().orEmpty(),
                            currentPost.score?.imdb?.score?.toFloat()
                        )
                    }
                    // The genre value is passed as is, so GenreBar receives whatever the post
                    // holds, null included.
                    currentPost?.let { GenreBar(it.genre) }
                    currentPost?.let {
                        // The plot is limited to five lines at the same 540 px width as the button
                        // row below, so both share one right edge.
                        NamaLongText(
                            text = it.plot?.local,
                            color = colorResource(id = R.color.color_fonts_50),
                            fontWeight = FontWeight.Normal,
                            fontSize = R.string.font_size_h5,
                            modifier = Modifier.width((540f).pxToDp().dp),
                            maxLines = 5
                        )
                    }
                }
                // Arrangement.End keeps the buttons packed against the end edge of the 540 px row.
                Row(
                    modifier = Modifier
                        .width((540f).pxToDp().dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Clicking does nothing while currentPost is null, since navigation needs the
                    // post id.
                    NamaButton(
                        buttonClick = {
                            currentPost?.let {
                                navController.navigate("single_page/${it.id}")
                            }
                        },
                        buttonFocusChange = { focusState ->
                            if (focusState.isFocused) invokeParentFunction.invoke()
                        },
                        buttonText = "بیشتر",
                        textColor = colorResource(id = R.color.color_fonts_50),
                        buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
                        focusedTextColor = colorResource(id = R.color.color_fonts_900),
                        focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
                        textSize = R.string.font_size_h5,
                        enabled = enabled
                    )
                    // The spacing reuses the s6 resource that also separates the column's
                    // children.
                    Spacer(modifier = Modifier.width(stringResource(R.string.s6).toFloat().pxToDp().dp))
                    // The session only decides which icon button is shown; both variants carry the
                    // same focus requester and focus callback.
                    if (session != null) {
                        NamaIconButton(
                            modifier = Modifier.focusRequester(requester),
                            buttonClick = {
                                currentPost?.let {
                                    // Like 130, this needs currentPost for the id and does nothing
                                    // without it.
                                    navController.navigate("video_screen/${it.id}")
                                }
                            },
                            buttonFocusChange = { focusState ->
                                if (focusState.isFocused) invokeParentFunction.invoke()
                            },
                            buttonText = "تماشای آنلاین",
                            icon = painterResource(id = R.drawable.ic_play),
                            iconDescription = "Stream Online",
                            textColor = colorResource(id = R.color.color_fonts_50),
                            buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
                            focusedTextColor = colorResource(id = R.color.color_fonts_900),
                            focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
                            textSize = R.string.font_size_h5,
                            iconSize = 24f,
                            allowFocus = enabled
                        )
                    } else {
                        // The login route needs no post, so this button navigates even while
                        // currentPost is null.
                        NamaIconButton(
                            modifier = Modifier.focusRequester(requester),
                            buttonClick = {
                                navController.navigate("login_screen")
                            },
                            buttonFocusChange = { focusState ->
                                if (focusState.isFocused) invokeParentFunction.invoke()
                            },
                            buttonText = "ورود",
                            icon = painterResource(id = R.drawable.ic_signin),
                            iconDescription = "Stream Online",
                            textColor = colorResource(id = R.color.color_fonts_50),
                            buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
                            focusedTextColor = colorResource(id = R.color.color_fonts_900),
                            focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
                            textSize = R.string.font_size_h5,
                            iconSize = 24f,
                            allowFocus = enabled
                        )
                    }
                }
            }
        }
    }

}
