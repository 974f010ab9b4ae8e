package com.lorrovik.tv30nama.ui.singlePage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.util.pxToDp

@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun SinglePageScreen(
    singlePageViewModel: SinglePageViewModel = hiltViewModel(),
    navController: NavController,
    id: String
) {
    // Focus inside this view
    val (play, infoRef, ref3, ref4, ref5) = FocusRequester.createRefs()

    // Load single item
    LaunchedEffect(true) {
        // id must be a decimal integer string; toInt throws NumberFormatException otherwise, so a
        // malformed route argument crashes the screen instead of showing an empty page.
        singlePageViewModel.getSingleDetail(id.toInt())
    }

    // Observe Data
    val singleData by singlePageViewModel.singleData.observeAsState()
    // Kept in remember rather than the view model, so the menu starts closed again whenever this
    // screen re-enters composition.
    val openAddToList = remember { mutableStateOf(false) }
    val session by singlePageViewModel.session.observeAsState(null)

    // Only show the page once the title has loaded
    if (!singleData?.result?.title?.english.isNullOrBlank()) {

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Filled in by onGloballyPositioned after the cover is laid out; writing it causes one
            // recomposition so the gradient can follow the real image width.
            var sizeImage by remember { mutableStateOf(IntSize.Zero) }
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxWidth()) {

                // Get cover image
                val context = LocalContext.current
                // A null cover URL still builds a request; AsyncImage then draws nothing and the
                // gradient measures zero width.
                val imageRequestSmall = ImageRequest.Builder(context).data(singleData?.result?.image?.cover?.jpg).crossfade(true).build()
                AsyncImage(
                    model = imageRequestSmall,
                    contentDescription = "ItemImage",
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier
                        .fillMaxHeight()
                        .onGloballyPositioned { coordinates ->
                            sizeImage = coordinates.size
                        }
                )

                // The gradient is measured from the rendered cover width, so it starts at 2% of
                // that width and turns fully black at about 77% (e.g. a 1300 px cover gives startX
                // 26 and endX 1000); before the first layout the size is zero and the whole
                // overlay is black.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.Black,
                                ),
                                startX = sizeImage.width / 50f,
                                endX = sizeImage.width / 1.3f
                            )
                        )
                )

                // Menu list
                AnimatedVisibility(
                    visible = openAddToList.value,
                    enter = fadeIn(
                        initialAlpha = 0.0f,
                        animationSpec = tween(
                            durationMillis = 300
                        )
                    ),
                    exit = fadeOut(
                        targetAlpha = 0.0f,
                        animationSpec = tween(
                            durationMillis = 300
                        )
                    ),
                    modifier = Modifier
                        .zIndex(100f)
                        .padding(vertical = pxToDp(30f).dp)
                ) {
                    // Gets the same openAddToList state so the menu can close itself, which makes
                    // the play or login button and SingleInfo usable again.
                    AddToList(SinglePageScreenSinglePageScreenClosure2x1x2x1x1(openAddToList))
                }
                // With no session the action button leads to login instead of playback; both
                // variants use the same play focus requester, so the focus link from SingleInfo
                // still works either way.
                if (session != null) {
                    SinglePlayButton(
                        allowFocus = !openAddToList.value,
                        focusRequester = play,
                        onClick = {
                            navController.navigate("video_screen/${singleData?.result?.id}")
                        },
                        season = singleData?.result?.continue_watching?.season,
                        episode = singleData?.result?.continue_watching?.episode_number
                    )
                } else {
                    SingleLoginButton(
                        allowFocus = !openAddToList.value,
                        focusRequester = play,
                        onClick = {
                            navController.navigate("login_screen")
                        }
                    )
                }
                // Padding comes from string resources in pixels, converted to dp. Start, bottom
                // and end are truncated to whole dp but top is not, so top can be up to one dp
                // larger than bottom.
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(
                            start = pxToDp(stringResource(R.string.tv_safe_x).toFloat()).toInt()
                                .toFloat().dp,
                            bottom = pxToDp(stringResource(R.string.tv_safe_y).toFloat()).toInt()
                                .toFloat().dp,
                            end = pxToDp(stringResource(R.string.tv_safe_x).toFloat()).toInt().toFloat()
                                .dp,
                            top = pxToDp(stringResource(R.string.tv_safe_y).toFloat()).dp
                        )
                        .fillMaxSize()
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(
                            pxToDp(stringResource(R.string.s6).toFloat()).dp
                        ),
                        horizontalAlignment = Alignment.End,
                        modifier = Modifier
                    ) {
                        // The more action toggles the add-to-list menu, and the info block is
                        // disabled while the menu is open so focus cannot move behind the overlay.
                        SingleInfo(
                            modifier = Modifier.weight(1f),
                            modifierButton = Modifier
                                .focusRequester(infoRef)
                                .focusProperties {
                                    // Moving left from the info block always lands on the play or
                                    // login button, whichever one is shown.
                                    left = play
                                },
                            singleData = singleData,
                            onClick = {
                                openAddToList.value = !openAddToList.value
                            },
                            allowFocus = !openAddToList.value
                        )
                    }
                }
            }
        }

    }
}
