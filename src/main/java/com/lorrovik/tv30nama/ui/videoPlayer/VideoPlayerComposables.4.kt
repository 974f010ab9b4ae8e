package com.lorrovik.tv30nama.ui.videoPlayer

import android.view.KeyEvent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.Dp
import com.lorrovik.tv30nama.data.api.Nama.stream.Hls
import com.lorrovik.tv30nama.ui.composables.fadeRowList
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.launch

@Composable
fun VideoPlayerSubtitleButtonRow(
    playerViewModel: VideoPlayerViewModel,
    onClick: (String) -> Unit = {},
    options: List<String>,
    onFocus: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val subSetting by playerViewModel.subSetting.observeAsState()
    // Not remembered, so a fresh requester is created on every recomposition.
    val focusRequester = FocusRequester()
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
        itemsIndexed(options) { idx, option ->
            ElevatedCard(
                modifier = Modifier
                    .onKeyEvent { keyEvent ->
                        if (keyEvent.type == KeyEventType.KeyUp) {
                            var target = idx
                            when (keyEvent.nativeKeyEvent.keyCode) {
                                // The row uses reverseLayout, so DPAD_LEFT moves toward higher
                                // indices and DPAD_RIGHT toward lower ones.
                                KeyEvent.KEYCODE_DPAD_LEFT -> when{
                                    // idx comes from itemsIndexed and never exceeds lastIndex, so
                                    // this branch never runs; on the last item target becomes
                                    // lastIndex + 1.
                                    idx > options.lastIndex ->{
                                        target = 0
                                    }
                                    else ->{
                                        target = idx+1
                                        scope.launch {
                                            // Scrolls the list only; focus itself is moved by the
                                            // default DPAD handling. With three options, pressing
                                            // left on index 1 scrolls to item 2.
                                            listState.scrollToItem(target)
                                        }
                                    }
                                }
                                KeyEvent.KEYCODE_DPAD_RIGHT -> when{
                                    // On the first item target wraps to lastIndex, but neither
                                    // scroll nor focus is moved there.
                                    idx == 0 ->{
                                        target = options.lastIndex
                                    }
                                    else ->{
                                        target = idx-1
                                        scope.launch {
                                            listState.scrollToItem(target)
                                        }
                                    }
                                }
                                else -> {}
                            }
                            // KeyUp is consumed even for keys other than left/right; KeyDown
                            // events return false and keep their default handling.
                            true
                        } else {
                            false
                        }
                    }
                    .onFocusChanged { if (it.isFocused) onFocus() }
                    .then(
                        if (option == subSetting?.toString()) {
                            // Only the option whose text equals subSetting's string form gets the
                            // requester; if none matches, requestFocus above finds no attached
                            // node.
                            Modifier.focusRequester(focusRequester)
                        } else {
                            Modifier
                        }
                    ), colors = CardDefaults.elevatedCardColors(
                    containerColor = fadeBackground()
                ),
                interactionSource = remember { MutableInteractionSource() },
                onClick = {
                    onClick(option)
                },
            ) {
                Text(
                    modifier = Modifier.padding(vertical = Dp(pxToDp(15f)), horizontal = Dp(pxToDp(50f))),
                    text = option.substring(3).trim(), style = MaterialTheme.typography.bodySmall
                )
            }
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
    val listState = rememberLazyListState()
    val selectedSeason by playerViewModel.selectedSeason.observeAsState()
    val selectedEpisode by playerViewModel.selectedEpisode.observeAsState()
    // One requester is attached to every episode card, across all rows.
    val focusRequester = FocusRequester()
    // One row per chunk of eight episodes
    episodes.chunked(8).map { batches ->
        LazyRow(
            state = listState,
           contentPadding = PaddingValues(start = Dp(pxToDp(70f)), end = Dp(pxToDp(70f))),
            reverseLayout = true,
            horizontalArrangement = Arrangement.spacedBy(Dp(pxToDp(25f))),
        ) {
            // idx restarts at 0 in each chunk, so with 20 episodes the third row holds episodes 16
            // to 19 at indices 0 to 3.
            itemsIndexed(batches) { idx, episode ->
                ElevatedCard(
                    modifier = Modifier
                        .onFocusChanged { if (it.isFocused) onFocus() }
                        .focusRequester(focusRequester), colors = CardDefaults.elevatedCardColors(
                        containerColor = when {
                            // Compares a chunk-local index with selectedEpisode, so the same
                            // position is highlighted in every row.
                            idx == selectedEpisode -> MaterialTheme.colorScheme.surfaceTint
                            else -> fadeBackground()
                        }
                    ),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        playerViewModel.setEpisode(
                            episode,
                            selectedSeason
                        )
                    },
                ) {
                    Text(
                        modifier = Modifier.padding(vertical = Dp(pxToDp(15f)), horizontal = Dp(pxToDp(50f))),
                        text = episode.name ?: episode.sourceName?.uppercase() ?: "",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
