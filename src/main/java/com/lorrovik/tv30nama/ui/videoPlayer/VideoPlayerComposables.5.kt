package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.lorrovik.tv30nama.data.api.Nama.stream.Dub
import com.lorrovik.tv30nama.ui.composables.fadeRowList
import com.lorrovik.tv30nama.util.pxToDp

@Composable
fun VideoPlayerDub(
    playerViewModel: VideoPlayerViewModel,
    items: List<Dub>,
    type: String
) {
    val coroutineScope = rememberCoroutineScope()
    val dubListState = rememberLazyListState()
    val selectedDub = playerViewModel.selectedDub.observeAsState()
    // Remembered, so the requester attached to a button stays the one asked for focus.
    val firstFocusRequester = remember { FocusRequester() }
    LazyRow(
        modifier = Modifier
            .fadeRowList(),
        state = dubListState,
        contentPadding = PaddingValues(start = pxToDp(70f).dp, end = pxToDp(70f).dp),
        reverseLayout = true,
        horizontalArrangement = Arrangement.spacedBy(pxToDp(25f).dp),
    ) {
        // A click selects the dub's language; the focused dub is kept in view.
        itemsIndexed(
            items = items
        ) { index, _ ->
            VideoPlayerComposablesVideoPlayerDubInvokeInlinedItemsIndexedDefaultClosure1x3(
                items, firstFocusRequester, selectedDub, playerViewModel, coroutineScope, dubListState, items
            )(this, index)
        }
    }
}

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
    val firstFocusRequester = remember { FocusRequester() }

    LazyRow(
        modifier = Modifier
            .fadeRowList(),
        state = itemListState,
        contentPadding = PaddingValues(start = pxToDp(70f).dp, end = pxToDp(70f).dp),
        reverseLayout = true,
        horizontalArrangement = Arrangement.spacedBy(pxToDp(25f).dp),
    ) {
        // A click picks the quality or the channel and closes the panel.
        itemsIndexed(
            items = items
        ) { index, _ ->
            VideoPlayerComposablesVideoPlayerSettingButtonsInvokeInlinedItemsIndexedDefaultClosure2x3(
                items, firstFocusRequester, selectedChannel, selectedQuality, type, playerViewModel, onFocus, coroutineScope, itemListState, items
            )(this, index)
        }
    }
}

// Maps a setting value to the label shown on its button.
fun getItemText(item: String): String =
    when (item) {
        "AUTO" -> "خودکار"
        "default" -> "خودکار"
        "2ch" -> "2 کانال"
        "6ch" -> "6 کانال"
        else -> item
    }
