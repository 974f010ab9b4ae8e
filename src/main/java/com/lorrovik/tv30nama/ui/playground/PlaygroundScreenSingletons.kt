/*
 * Holds one composable lazy-list item lambda that draws a focusable white pill labelled with its
 * index, for example "item 3" for index 3. A remembered flag follows the item's focus through
 * onFocusChanged, and animateFloatAsState turns that flag into a scale that eases between 1 and
 * 1.17.
 */
package com.lorrovik.tv30nama.ui.playground

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object PlaygroundScreenSingletons {
    /**
     * Modifier order matters: scale comes first so the background and padding grow with it, and
     * onFocusChanged sits before focusable so it reports this item's own focus target.
     */
    val focusableItem: @Composable LazyItemScope.(Int) -> Unit = { index ->
        var focused by remember { mutableStateOf(false) }
        val scale by animateFloatAsState(targetValue = if (focused) 1.17f else 1f, finishedListener = null)
        Text(
            text = "item $index",
            modifier = Modifier
                .scale(scale)
                .background(
                    Color.White,
                    shape = RoundedCornerShape(50)
                )
                .padding(10.dp)
                .onFocusChanged { focused = it.isFocused }
                .focusable(),
        )
    }
}
