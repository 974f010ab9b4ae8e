/*
 * Turns a span function that also takes the post into the grid's scope-and-position form; invoke
 * looks up items[position] and passes it on with both arguments.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post

class SearchResultItemSpan(val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan, val items: List<Post>):
    (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(gridItemScope: LazyGridItemSpanScope, position: Int): GridItemSpan {
        return span(gridItemScope, position, items[position])
    }
}
