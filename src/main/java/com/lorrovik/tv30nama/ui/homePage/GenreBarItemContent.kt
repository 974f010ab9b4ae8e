/*
 * Per-index content for a bar of strings. It reads the string at the given index and shows it in a
 * GenreTextBox with bold weight and a color resource. The font size is passed as a string resource
 * id.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.GenreTextBox

class GenreBarItemContent(
    private val items: List<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws before anything is drawn.
        val s = items[index]
        GenreTextBox(s, colorResource(R.color.color_fonts_50), FontWeight.Bold, R.string.f30_lg_font_size)
    }
}
