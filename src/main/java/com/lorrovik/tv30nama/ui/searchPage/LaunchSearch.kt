/*
 * Starts a coroutine in the given scope that calls search with the view model and the query state.
 * Invoking it returns at once, without waiting for the search to finish.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class LaunchSearch(
    private val coroutineScope: CoroutineScope,
    private val viewModel: SearchPageViewModel,
    private val query: State<String>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        coroutineScope.launch {
            search(viewModel, query)
        }
    }
}
