package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import com.lorrovik.tv30nama.data.api.Nama.stream.Hls
import com.lorrovik.tv30nama.ui.composables.fadeRowList
import com.lorrovik.tv30nama.util.pxToDp

@Composable
fun VideoPlayerSubtitleButtonRow(
    playerViewModel: VideoPlayerViewModel,
    onClick: (String) -> Unit = {},
    options: List<String>,
    onFocus: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val subSetting = playerViewModel.subSetting.observeAsState()
    // Remembered, so the effect below requests the requester that the options are bound to.
    val focusRequester = remember { FocusRequester() }
    // Runs once per entry into composition, giving initial focus to the currently selected
    // subtitle option.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }

    LazyRow(
        modifier = Modifier.fadeRowList(),
        state = listState,
        contentPadding = PaddingValues(start = Dp(pxToDp(70f)), end = Dp(pxToDp(70f))),
        reverseLayout = true,
        horizontalArrangement = Arrangement.spacedBy(Dp(pxToDp(25f))),
    ) {
        // Each option is a button that reports its own text; the options that match the
        // current settings are marked.
        itemsIndexed(options) { idx, _ ->
            VideoPlayerComposablesVideoPlayerSubtitleButtonRowInvokeInlinedItemsIndexedDefaultClosure4x3(
                options, focusRequester, onClick, subSetting, onFocus, scope, listState, options
            )(this, idx)
        }
    }
}

@Composable
fun VideoPlayerEpisodes(
    playerViewModel: VideoPlayerViewModel,
    episodes: List<Hls>,
    onFocus: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    val selectedSeason = playerViewModel.selectedSeason.observeAsState()
    val selectedEpisode = playerViewModel.selectedEpisode.observeAsState()
    // One requester, bound to the selected episode card in whichever row it is.
    val focusRequester = remember { FocusRequester() }
    // One row per chunk of eight episodes
    episodes.chunked(8).map { batches ->
        // Each row scrolls on its own.
        LazyRow(
            state = rememberLazyListState(),
           contentPadding = PaddingValues(start = Dp(pxToDp(70f)), end = Dp(pxToDp(70f))),
            reverseLayout = true,
            horizontalArrangement = Arrangement.spacedBy(Dp(pxToDp(25f))),
        ) {
            // The selected episode takes the focus; a click closes the panel and plays the episode.
            itemsIndexed(batches) { idx, _ ->
                VideoPlayerComposablesVideoPlayerEpisodesInvokeInlinedItemsIndexedDefaultClosure2x1x3(
                    batches, focusRequester, onFocus, selectedSeason, selectedEpisode, playerViewModel
                )(this, idx)
            }
        }
    }
}
