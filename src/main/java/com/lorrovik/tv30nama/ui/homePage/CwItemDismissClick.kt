/*
 * Handles the trash click of a continue-watching card. dismissCw runs in the given scope and is
 * cancelled with it. onDismiss is called right after the launch, without waiting for dismissCw.
 */
package com.lorrovik.tv30nama.ui.homePage

import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CwItemDismissClick(
    private val coroutineScope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val item: Post,
    private val viewModel: HomePageViewModel,
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            viewModel.dismissCw(item)
        }
        onDismiss()
    }
}
