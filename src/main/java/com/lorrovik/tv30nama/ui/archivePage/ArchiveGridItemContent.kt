/*
 * Renders one archive grid cell per index as a composable function object, drawing the Post in an
 * ItemFrame. When a cell gains focus, a coroutine records the post as selected, may request the
 * next page, then reports the grid state to the view model and scrolls the grid to that cell.
 */
package com.lorrovik.tv30nama.ui.archivePage

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lorrovik.tv30nama.data.api.Nama.archive.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ArchiveGridItemContent(
    private val items: List<Post>,
    private val viewModel: ArchivePageViewModel,
    private val navController: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val slug: String,
    private val listState: State<LazyGridState>,
    private val postsDelegate: State<List<Post>?>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // The highlight comes from the view model's selected id, not from local focus state.
        val isSelected = item.id == viewModel.selectedItemId.value
        ItemFrame(
            focusChange = { focusState ->
                if (focusState.isFocused) {
                    viewModel.selectedItemId.value = item.id
                    coroutineScope.launch {
                        Log.e("lazy grid",index.toString() + " " + (index - 6).toString() + " " + (postsDelegate.value?.size).toString() + " " + (postsDelegate.value?.size?.div(6)).toString() + " " + (postsDelegate.value?.size?.minus(index)).toString())
                        // Loads more when 18 or fewer posts remain from this index: with 60 posts,
                        // focusing index 42 triggers it (60 - 42 = 18), but index 41 does not.
                        if ((postsDelegate.value?.size?.minus(index))!! <= 18){
                            viewModel.getNextPage(slug)
                        }
                        viewModel.onListStateChange(listState.value)
                        listState.value.animateScrollToItem(index)
                    }
                }
            },
            item = item,
            navController = navController,
            isFocused = isSelected
        )
    }
}
