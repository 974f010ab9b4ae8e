/*
 * Renders one season of the player's season list: a header built from a fixed prefix and the
 * season number, then that season's episodes passed to VideoPlayerEpisodes. Episodes come from
 * filtering m3u8Series by season, and a focus callback scrolls the season list to the top for the
 * first season.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.stream.Hls
import com.lorrovik.tv30nama.ui.composables.NamaText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeasonListItemContent(
    private val items: List<Int>,
    private val m3u8Series: State<List<Hls>?>,
    private val playerViewModel: VideoPlayerViewModel,
    private val coroutineScope: CoroutineScope,
    private val scrollState: LazyListState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemsScope: LazyItemScope, itemIndex: Int) {
        val seasonNumber = items[itemIndex]
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText("فصل $seasonNumber", Color.White, FontWeight.Normal, R.string.font_size_h2)

            val seasonSeries = m3u8Series.value?.filter { it.info.season == seasonNumber }
            // When m3u8Series holds null, only the header is drawn.
            if (seasonSeries != null) {
                VideoPlayerEpisodes(playerViewModel, seasonSeries) {
                    // Focusing an episode of the first season scrolls the list back to the top
                    if (seasonSeries[0].info.season == 1) {
                        coroutineScope.launch { scrollState.animateScrollToItem(0) }
                    }
                }
            }
        }
    }
}
