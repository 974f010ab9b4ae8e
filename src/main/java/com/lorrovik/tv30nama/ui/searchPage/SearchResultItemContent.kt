/*
 * Draws one search result through ItemFrame and reacts to its focus. On focus it clears the
 * selected id. Then, in a coroutine, it asks for the next page when the result list is near its
 * end, reports the grid state to the view model and scrolls the grid to the focused cell.
 */
package com.lorrovik.tv30nama.ui.searchPage

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post
import com.lorrovik.tv30nama.ui.homePage.ItemFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchResultItemContent(private val items: List<Post>,
                        private val viewModel: SearchPageViewModel,
                        private val navController: NavController,
                        private val enabled: Boolean,
                        private val coroutineScope: CoroutineScope,
                        private val listState: State<LazyGridState>,
                        private val searchResult: State<List<Post>?>,
                        private val query: State<String>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(gridItemScope: LazyGridItemScope, position: Int) {
        val nama = items[position]
        // Compared against the view model's stored id; the last callback passed to ItemFrame
        // stores this post's id there.
        val selected = nama.id == viewModel.selectedItemId.value
        ItemFrame({ state ->
            if (state.isFocused) {
                viewModel.selectedItemId.value = null
                coroutineScope.launch {
                    Log.e("lazy grid", "$position ${position - 4} ${searchResult.value?.size} ${searchResult.value?.size?.div(4)} ${searchResult.value?.size?.minus(position)}")
                    // load the next page when close to the end of the results
                    if (searchResult.value?.size?.minus(position)!! <= 12) {
                        // Example: with 40 results, focusing position 30 leaves 10, which is at
                        // most 12, so the next page is fetched with the query as read now;
                        // position 20 leaves 20 and skips it.
                        viewModel.getNextPage(query.value)
                    }
                    viewModel.onListStateChange(listState.value)
                    listState.value.animateScrollToItem(position)
                }
            }
        }, nama, null, navController, enabled, selected, {
            viewModel.selectedItemId.value = nama.id
        })
    }
}
