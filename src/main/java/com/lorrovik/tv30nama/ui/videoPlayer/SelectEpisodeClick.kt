/*
 * Click action that toggles the track selection and then selects this entry's season and
 * episode_number, both of which must be non-null.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import com.lorrovik.tv30nama.data.api.Nama.stream.Hls

internal class SelectEpisodeClick(
    private val playerViewModel: VideoPlayerViewModel,
    private val item: Hls
) : () -> Unit {
    override fun invoke() {
        playerViewModel.toggleTracksSelection()
        playerViewModel.selectEpisode(
            item.info.season!!,
            item.info.episode_number!!
        )
    }
}
