/*
 * Per-index content for the continue-watching row: looks up the post and draws a CwItemFrame. It
 * builds a focus-change handler and a dismiss handler, and both receive this index. The card is
 * drawn as selected only when the view model's selectedItemId equals the post id followed by
 * cwitemframe, which is the same key CwItemPlayClick writes on click.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post
import kotlinx.coroutines.CoroutineScope

class CwItemSectionsItemContent(
    private val items: List<Post>,
    private val navController: NavController,
    private val enabled: Boolean,
    private val viewModel: HomePageViewModel,
    private val itemFrameHasFocus: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val onDismiss: () -> Unit,
    private val itemsList: List<Post>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws IndexOutOfBoundsException when index falls outside items.
        val item = items[index]
        CwItemFrame(
            CwItemFocusChange(
                itemFrameHasFocus,
                viewModel,
                coroutineScope,
                listState,
                index
            ),
            item,
            navController,
            enabled,
            viewModel,
            CwItemDismiss(
                onDismiss,
                index,
                viewModel,
                itemsList
            ),
            index,
            viewModel.selectedItemId.value == "${item.id}cwitemframe",
            null,
            null
        )
    }
}
