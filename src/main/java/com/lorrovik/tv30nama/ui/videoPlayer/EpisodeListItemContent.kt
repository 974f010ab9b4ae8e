/*
 * Draws one episode button for the player's episode list and keeps focus on the playing episode.
 * An item counts as selected when both its season and episode_number equal the two selection
 * states. Only then does it get the requester and, through the keyed effect, ask for focus. Clicks
 * go to SelectEpisodeClick and focus gains go to EpisodeFocusChange.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.stream.Hls
import com.lorrovik.tv30nama.ui.composables.NamaButton
import com.lorrovik.tv30nama.util.pxToDp

/**
 * Content of one episode button in the lazy episode list. Only the selected episode is bound to
 * the focusRequester.
 */
class EpisodeListItemContent(
    private val items: List<Hls>,
    private val focusRequester: FocusRequester,
    private val onFocus: () -> Unit,
    private val selectedSeasonState: State<Int?>,
    private val selectedEpisodeState: State<Int?>,
    private val playerViewModel: VideoPlayerViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemsIndexedScope: LazyItemScope, itemIndex: Int) {
        val episode = items[itemIndex]
        // Selection uses episode_number, while the label below shows episode.info.episode, so the
        // two fields are read separately.
        val selected = selectedSeasonState.value == episode.info.season && selectedEpisodeState.value == episode.info.episode_number
        // remember(onFocus) keeps one EpisodeFocusChange across recompositions until onFocus
        // changes, while the click handler is rebuilt on each composition. The label is a fixed
        // prefix followed by episode.info.episode.
        NamaButton(
            modifier = Modifier
                .then(if (selected) Modifier.focusRequester(focusRequester) else Modifier)
                .width(pxToDp(190.0f).dp),
            buttonClick = SelectEpisodeClick(playerViewModel, episode),
            buttonFocusChange = remember(onFocus) { EpisodeFocusChange(onFocus) },
            buttonText = "قسمت " + episode.info.episode,
            textColor = colorResource(id = R.color.color_fonts_50),
            buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
            focusedTextColor = colorResource(id = R.color.color_fonts_900),
            focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
            textSize = R.string.font_size_h5,
            scaleShouldBeAnimated = false,
            shadowEnabled = false,
            selected = selected
        )
        // Runs when this episode becomes the selected one, after its requester is attached.
        LaunchedEffect(selected) {
            // When selected turns false the effect restarts and this branch does nothing.
            if (selected) focusRequester.requestFocus()
        }
    }
}
