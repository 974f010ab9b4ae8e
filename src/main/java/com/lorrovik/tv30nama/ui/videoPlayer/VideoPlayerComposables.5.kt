package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Text
import com.lorrovik.tv30nama.data.api.Nama.stream.Dub
import com.lorrovik.tv30nama.ui.composables.fadeRowList
import com.lorrovik.tv30nama.ui.theme.FontDavajSemiBold
import com.lorrovik.tv30nama.util.handleDPadKeyEvents
import com.lorrovik.tv30nama.util.pxToDp
import com.lorrovik.tv30nama.util.pxToSp
import kotlinx.coroutines.launch

@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun VideoPlayerDub(
    playerViewModel: VideoPlayerViewModel,
    items: List<Dub>,
    type: String
) {
    val coroutineScope = rememberCoroutineScope()
    val dubListState = rememberLazyListState()
    val selectedDub = playerViewModel.selectedDub.observeAsState()
    // A new FocusRequester is created on every recomposition, so the one attached to a button and
    // the one asked for focus are only guaranteed to match within the same composition pass.
    val firstFocusRequester = FocusRequester()
    LazyRow(
        modifier = Modifier
            .fadeRowList(),
        state = dubListState,
        contentPadding = PaddingValues(start = pxToDp(70f).dp, end = pxToDp(70f).dp),
        reverseLayout = true,
        horizontalArrangement = Arrangement.spacedBy(pxToDp(25f).dp),
    ) {
        itemsIndexed(
            items = items
        ) { index, item ->
            Button(
                modifier = Modifier
                    .height(pxToDp(74f).dp)
                    .then(
                        if (index == items.lastIndex) Modifier.focusRequester(
                            firstFocusRequester
                        ) else Modifier
                    )
                    .focusable(true)
                    .onFocusChanged {
                        // hasFocus is also true when a child of the button has focus, so the row
                        // scrolls for either case.
                        if (it.hasFocus)
                            coroutineScope.launch {
                                dubListState.animateScrollToItem(
                                    index = index,
                                    scrollOffset = 0
                                )
                            }
                    }
                    .then(
                        if (index == items.lastIndex) {
                            // This effect is keyed on Unit, so focus is requested once when the
                            // last item first enters composition, not again on later
                            // recompositions of that item.
                            LaunchedEffect(Unit) {
                                firstFocusRequester.requestFocus()
                            }
                            Modifier
                        } else Modifier
                    )
                    .then(
                        if (index == 0) {
                            // Only the item at index 0 handles the right key, at the far end of
                            // the reversed row, and it jumps the list back toward the start edge.
                            Modifier.handleDPadKeyEvents(
                                onRight = {
                                    if (items.lastIndex != 0) {
                                        coroutineScope.launch {
                                            dubListState.animateScrollToItem(
                                                index = items.lastIndex - 1,
                                                scrollOffset = 0
                                            )
                                        }
                                    }
                                }
                            )
                        } else Modifier
                    ),
                onClick = {
                    playerViewModel.setDub(item, !item.title.startsWith("فارسی"))
                },
                shape = RoundedCornerShape(pxToDp(42f).dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    focusedContainerColor = Color.White,
                    contentColor = Color.White,
                    focusedContentColor = Color.Black,
                )
            ) {
                Text(
                    fontFamily = FontDavajSemiBold,
                    modifier = Modifier.padding(
                        vertical = pxToDp(16f).dp,
                        horizontal = pxToDp(33f).dp
                    ),
                    fontSize = pxToSp(32f),
                    text = item.title + " - " + item.size
                )
                // This runs during composition, so the selected index is reported again on every
                // recomposition of the matching button while it stays in view.
                if (item == selectedDub.value)
                    playerViewModel.setSelectedDubIndex(index)
            }
        }
    }
}

@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun VideoPlayerSettingButtons(
    playerViewModel: VideoPlayerViewModel,
    items: List<String>,
    type: String,
    onFocus: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val itemListState = rememberLazyListState()
    val selectedQuality = playerViewModel.selectedQuality.observeAsState()
    val selectedChannel = playerViewModel.selectedChannel.observeAsState()
    val firstFocusRequester = FocusRequester()

    // Maps a setting value to the label shown on its button.
    fun getItemText(item: String): String =
        when (item) {
            "AUTO" -> "خودکار"
            "default" -> "خودکار"
            "2ch" -> "2 کانال"
            "6ch" -> "6 کانال"
            else -> item
        }

    LazyRow(
        modifier = Modifier
            .fadeRowList(),
        state = itemListState,
        contentPadding = PaddingValues(start = pxToDp(70f).dp, end = pxToDp(70f).dp),
        reverseLayout = true,
        horizontalArrangement = Arrangement.spacedBy(pxToDp(25f).dp),
    ) {
        itemsIndexed(
            items = items
        ) { index, item ->
            val itemText = getItemText(item)
            Button(
                modifier = Modifier
                    .then(
                        if (item == items.firstOrNull()) {
                            // Keyed on Unit, this requests focus once per entry into composition;
                            // if the first item scrolls out and back, focus is requested again.
                            LaunchedEffect(Unit) {
                                firstFocusRequester.requestFocus()
                            }
                            Modifier.focusRequester(
                                firstFocusRequester
                            )
                        } else Modifier
                    )
                    .focusable(true)
                    .onFocusChanged {
                        if (it.hasFocus) {
                            // onFocus fires on each focus gain, before the scroll is launched, so
                            // callers see every move within the row.
                            onFocus()
                            coroutineScope.launch {
                                itemListState.animateScrollToItem(
                                    index = index,
                                    scrollOffset = 0
                                )
                            }
                        }
                    }
                    .height(pxToDp(74f).dp),
                onClick = {
                    if (type == "sub") playerViewModel.setSelectedSubtitle(item)
                    else if (type == "ch") playerViewModel.setSelectedChannel(item)
                    else playerViewModel.setSelectedQuality(item)
                },
                shape = RoundedCornerShape(pxToDp(42f).dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    focusedContainerColor = Color.White,
                    contentColor = Color.White,
                    focusedContentColor = Color.Black,
                )
            ) {
                Text(
                    fontFamily = FontDavajSemiBold,
                    modifier = Modifier.padding(
                        vertical = pxToDp(16f).dp,
                        horizontal = pxToDp(33f).dp
                    ),
                    fontSize = pxToSp(32f),
                    text = itemText
                )
                // Subtitles never report a selected index here; only "ch" and "quality" do, and
                // only for an exact string match with the observed value.
                if (type == "ch" && item == selectedChannel.value)
                    playerViewModel.setSelectedChannelIndex(index)
                else if (type == "quality" && item == selectedQuality.value)
                    playerViewModel.setSelectedQualityIndex(index)
            }
        }
    }
}
