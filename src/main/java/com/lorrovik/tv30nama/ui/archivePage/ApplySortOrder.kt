/*
 * Packages a sort change as a suspend block taking a CoroutineScope; invoking it ignores the scope
 * and passes the stored sortBy and slug to setSortby.
 */
package com.lorrovik.tv30nama.ui.archivePage

import kotlinx.coroutines.CoroutineScope

internal class ApplySortOrder(private val viewModel    : ArchivePageViewModel,
                                                                   private val sortBy       : String,
                                                                   private val slug         : String) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        viewModel.setSortby(sortBy,slug)
    }
}
