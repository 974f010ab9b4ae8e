/*
 * Adapts an (index, item) span function to the (scope, index) form, fetching items[index] and
 * calling span with the scope as receiver.
 */
package com.lorrovik.tv30nama.ui.archivePage

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ArchiveGridItemSpan(
    private val span: LazyGridItemSpanScope.(index: Int, item: Any) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) =
        span(scope, index, items[index])
}
