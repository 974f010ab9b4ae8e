package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.unit.Dp
import com.lorrovik.tv30nama.util.pxToDp

// Shows the season list section of the video player screen.
@Composable
fun VideoPlayerSeasonSection(playerViewModel: VideoPlayerViewModel) {
    val seasons by playerViewModel.seasons.observeAsState()
    // Read alongside seasons so each SeasonItem receives the current series value.
    val m3u8Series = playerViewModel.m3u8Series.observeAsState()
    // The list state and coroutine scope are created here and handed to every SeasonItem, so items
    // can scroll this same list.
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(Dp(pxToDp(25f)))
    ) {
        // Until the seasons LiveData emits, observeAsState yields null, so the list renders empty
        // instead of failing; it recomposes and fills once a value arrives.
        val seasonList = seasons ?: return@LazyColumn
        items(seasonList.size) { index ->
            VideoPlayerComposablesVideoPlayerSeasonSectionInvokeInlinedItemsDefaultClosure1x4(
                seasonList, m3u8Series, playerViewModel, coroutineScope, scrollState
            )(this, index)
        }
    }
}
