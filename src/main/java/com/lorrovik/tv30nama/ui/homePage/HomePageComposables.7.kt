package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post
import com.lorrovik.tv30nama.ui.composables.NamaTextIcon
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.launch

// Draws a titled section with an icon and a horizontal row of continue-watching items.
@Composable
fun CwItemSections(
    sectionName: String,
    sectionIcon : Painter,
    itemFrameHasFocus: () -> Unit = { },
    listState : LazyListState,
    items : List<Post>,
    navController : NavController,
    enabled : Boolean,
    viewModel: HomePageViewModel,
    onDismiss: () -> Unit = { }
) {
    // Scrolls launched here are tied to this composition and are cancelled when it leaves.
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(vertical = 48f.pxToDp().dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        NamaTextIcon(
            text = sectionName,
            iconPainter = sectionIcon
        )
        Spacer(modifier = Modifier.height(32f.pxToDp().dp))
        LazyRow(
            modifier = Modifier.padding(end = 42f.pxToDp().dp),
            state = listState,
            contentPadding = PaddingValues(start = 30f.pxToDp().dp, end = 30f.pxToDp().dp),
            reverseLayout = true,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keys are list positions, so per-item state follows the index rather than the Post.
            // Reordering items reuses state by slot.
            itemsIndexed(items, key = { index, _ -> index }) { index, item ->
                NamaItemFrame(
                    onItemClicked = {
                        if (viewModel.isOnPlaybackPage.value){
                            onDismiss()
                            viewModel.getStreamUrl(item, enabled)
                            // A watched time of zero or less is replaced by 1000 before it is
                            // reported, so the value passed on is always positive.
                            val progress = if (item.duration_seconds_watched > 0) item.duration_seconds_watched else 1000
                            viewModel.updateLastWatchedEpisode(progress)
                        } else {
                            viewModel.getStreamUrl(item, enabled)
                            viewModel.updateIsOnPlaybackPage(true)
                            // Navigation happens only when a parent entry exists. Otherwise the
                            // stream is requested and the flag is set, but the screen stays put.
                            navController.parentBackStackEntry?.let { parent ->
                                navController.navigate(Screens.Playback.route) {
                                    launchSingleTop = true
                                    // Clearing back to the parent and using single-top keeps
                                    // repeated clicks from stacking several Playback entries.
                                    popUpTo(parent.destination.id)
                                }
                            }
                        }
                    },
                    item = item,
                    enabled = enabled,
                    viewModel = viewModel,
                    isContinueWatching = true,
                    isMoreItem = (index == items.size - 1),
                    onMoreItemClicked = { },
                    itemFocused = {
                        scope.launch {
                            // Any item gaining focus scrolls to index 0. With reverseLayout, that
                            // is the rightmost item.
                            listState.scrollToItem(0)
                        }
                    },
                    onDpadLeftPressed = {
                        scope.launch {
                            // A partly scrolled first item is snapped into full view first. Only
                            // when it is already aligned does focus leave the row.
                            if (listState.firstVisibleItemScrollOffset > 0) {
                                listState.scrollToItem(listState.firstVisibleItemIndex)
                            } else {
                                itemFrameHasFocus()
                            }
                        }
                    },
                    forcedFocusRequester = null,
                    posterFocusRequester = null,
                    onBroadcastChannelPinned = {},
                    channelNumber = ""
                )
            }
        }
    }
}
