/*
 * Renders one category entry inside a lazy list item: an icon chosen from the category's slug and
 * tinted white, followed by the category name in light grey, normal-weight text.
 */
package com.lorrovik.tv30nama.ui.categoryPage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.menu.Category
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

@Composable
fun LazyItemScope.CategoryItemContent(item: Category) {
    // The tint paints the whole icon white whatever its own colours are; the 75f pixel size goes
    // through pxToDp before being wrapped in Dp.
    Image(painter = getIcon(item.slug), contentDescription = "Icon",
        modifier = Modifier.size(Dp(pxToDp(75f))), colorFilter = ColorFilter.tint(Color.White)
    )
    // The font size is passed as a string resource id; Color with three ints takes 0–255 RGB
    // components, so 230 each gives light grey.
    NamaText(
        item.name, fontSize = R.string.font_size_h4,
        color = Color(230, 230, 230), fontWeight = FontWeight.Normal
    )
}
