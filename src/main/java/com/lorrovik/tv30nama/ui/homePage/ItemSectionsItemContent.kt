/*
 * Per-index content for a home-stream section row: draws an ItemFrame for the post and marks it
 * selected on click. When the card gains focus, it clears the selection and scrolls the row.
 * Selection keys join the post id and sectionName, so the same post in two sections gets two
 * different keys.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemSectionsItemContent(
    private val items: List<Post>,
    private val navController: NavController,
    private val enabled: Boolean,
    private val sectionName: String,
    private val viewModel: HomePageViewModel,
    private val itemFrameHasFocus: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val itemsInlined: List<Post>,
    private val hasArchive: Boolean?,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        thisItems: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        ItemFrame(
            focusChange = {
                if (it.isFocused) {
                    itemFrameHasFocus()
                    // No key built from an id and suffix equals null, so after this no card is
                    // drawn as selected.
                    viewModel.selectedItemId.value = null
                    coroutineScope.launch {
                        // Scroll so that up to two items precede the focused one
                        val scrollTo = (index - 2).coerceIn(0, itemsInlined.size + if (hasArchive == true) 1 else 0)
                        // Index 5 scrolls to 3, and index 0 or 1 clamps to 0. The upper cap is
                        // itemsInlined.size, plus 1 when hasArchive is true.
                        listState.animateScrollToItem(scrollTo)
                    }
                }
            },
            item = item,
            navController = navController,
            enabled = enabled,
            isFocused = "${item.id}$sectionName" == viewModel.selectedItemId.value,
            onClick = { viewModel.selectedItemId.value = "${item.id}$sectionName" },
        )
    }
}
