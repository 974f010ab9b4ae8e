package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

// Draws the quality, channel and dub selectors for the video player.
@Composable
fun VideoPlayerQualitySection(
    qualities: List<String>,
    channels: Boolean,
    playerViewModel: VideoPlayerViewModel
) {
    // Read as Compose state, so the language section appears or disappears on recomposition
    // whenever dubList changes, without the caller passing it in.
    val dubList = playerViewModel.dubList.observeAsState()

    // Sections are spaced by a gap defined as 25 px and converted to dp.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dp(pxToDp(25f)))
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
            modifier = Modifier.fillMaxWidth()
        ) {
            NamaText("کیفیت", Color.White, FontWeight.Normal, R.string.font_size_h2)
            VideoPlayerSettingButtons(
                playerViewModel,
                qualities,
                "quality"
            )
        }
        // The audio channel row is shown only when the caller says channels apply. Its options are
        // the fixed list 2ch, 6ch and default rather than values taken from the stream.
        if (channels) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
                modifier = Modifier.fillMaxWidth()
            ) {
                NamaText("کانال صدا", Color.White, FontWeight.Normal, R.string.font_size_h2)
                VideoPlayerSettingButtons(
                    playerViewModel,
                    listOf("2ch", "6ch", "default"),
                    "channel"
                )
            }
        }
        // Null means no value has been posted yet, and empty means there are no dubs; both hide
        // the whole language section.
        if (!dubList.value.isNullOrEmpty()) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
                modifier = Modifier.fillMaxWidth()
            ) {
                NamaText("زبان", Color.White, FontWeight.Normal, R.string.font_size_h2)
                // The guard above checked the same state snapshot, so the non-null assertion
                // cannot fail here.
                VideoPlayerDub(playerViewModel, dubList.value!!, "dubs")
            }
        }
    }
}
