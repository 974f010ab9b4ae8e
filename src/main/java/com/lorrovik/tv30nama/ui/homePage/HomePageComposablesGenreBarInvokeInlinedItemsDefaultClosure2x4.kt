package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.GenreTextBox

/**
 * Draws one genre label per index in a bold font with the color_fonts_50 color.
 */
class HomePageComposablesGenreBarInvokeInlinedItemsDefaultClosure2x4(
    private val items: List<String>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        var changed = changed
        // Slot 0 tracks the item scope and slot 1 tracks the index. Each is only computed when the
        // caller passed 0, meaning unknown.
        if ((changed and 0b1110) == 0) changed = changed or (if (composer.changed(itemsIndexed)) 0b0100 else 0b0010)
        if ((changed and 0b1110000) == 0) changed = changed or (if (composer.changed(index)) 0b0100000 else 0b0010000)
        // 146 means both slots are marked "same", so the label is not redrawn while the composer
        // is skipping.
        if ((changed and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
            }
            val s = items[index]
            // Change flags of the genre text, passed on to the text box
            var textChanged = changed and 0xe
            // The genre text is tracked in slot 1. 32 means changed and 16 means same.
            if ((textChanged and 0x70) == 0) textChanged = textChanged or (if (composer.changed(s)) 32 else 16)
            if ((textChanged and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The text flag is shifted into slot 0 of GenreTextBox. Default mask 16 leaves the
                // fifth argument to its default.
                GenreTextBox(s, colorResource(R.color.color_fonts_50, composer, 0), FontWeight.Bold, R.string.f30_lg_font_size, null, composer, ((textChanged shr 3) and 0xe) or 0b110000000, 16)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
