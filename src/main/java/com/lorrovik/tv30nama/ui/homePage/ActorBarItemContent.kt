/*
 * Renders the string at the given index of items as a bold GenreTextBox, using the 50 font colour
 * and the f30_lg font size string.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.GenreTextBox

class ActorBarItemContent(val items: List<String>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws; the LazyItemScope is not used.
        val item = items[index]
        GenreTextBox(
            text = item,
            color = colorResource(R.color.color_fonts_50),
            fontWeight = FontWeight.Bold,
            fontSize = R.string.f30_lg_font_size,
        )
    }


}
