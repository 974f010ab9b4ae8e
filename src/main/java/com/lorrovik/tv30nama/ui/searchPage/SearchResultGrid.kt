/*
 * Fills a lazy grid with one cell per post in list. Each cell's content is built by a fresh
 * SearchResultItemContent. It receives the same view model, navigation, grid state, result list
 * and query, and is called with the cell scope and index.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

internal class SearchResultGrid(
    private val list: List<Post>,
    private val viewModel: SearchPageViewModel,
    private val navController: NavController,
    private val enabled: Boolean,
    private val coroutineScope: CoroutineScope,
    private val listState: State<LazyGridState>,
    private val searchResult: State<List<Post>?>,
    private val query: State<String>
) : Lambda<Unit>(1), Function1<LazyGridScope, Unit> {

    override fun invoke(grid: LazyGridScope) {
        // Positional arguments are the count, then a null key so cells are keyed by position, then
        // a null span so each takes one cell, then a content type that is null for every post.
        grid.items(
            list.size,
            null,
            null,
            SearchResultNoContentType(list),
        ) { index ->
            SearchResultItemContent(
                list,
                viewModel,
                navController,
                enabled,
                coroutineScope,
                listState,
                searchResult,
                query
            )(this, index)
        }
    }
}
