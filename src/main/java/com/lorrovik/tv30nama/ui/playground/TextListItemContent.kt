/*
 * Item-content callback for a lazy list that takes an index, fetches that entry and passes its
 * text and font sizes to TextProvider.
 */
package com.lorrovik.tv30nama.ui.playground

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lorrovik.tv30nama.PlaygroundText

class TextListItemContent(private val items: List<Any?>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the entry is not a PlaygroundText or the index falls outside items.
        val item = items[index] as PlaygroundText
        TextProvider(
            text = item.text,
            fontSize = item.fontSize,
            fontSizeText = item.fontSizeText
        )
    }
}
