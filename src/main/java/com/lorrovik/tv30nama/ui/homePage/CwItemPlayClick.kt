/*
 * Click action for a continue-watching card. It stores the post id with the suffix cwitemframe as
 * the selected key, then navigates to video_screen/ followed by the id, so id 42 gives
 * 42cwitemframe and video_screen/42.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.navigation.NavController
import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post

internal class CwItemPlayClick(
    private val viewModel: HomePageViewModel,
    private val item: Post,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.selectedItemId.value = "${item.id}cwitemframe"
        navController.navigate("video_screen/${item.id}")
    }
}
