package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.lorrovik.tv30nama.util.pxToDp

// Keyboard row that lays out the first six characters of [chars] as keys side by side
// and forwards each typed character to [onChar].
@Composable
fun KeyboardRow(
    chars: List<String>,
    modifier: Modifier = Modifier,
    onChar: (String) -> Unit = {},
    enabled: Boolean,
) {
    // The row has a fixed 308 by 48 px size, converted with pxToDp. SpaceBetween puts the first
    // and sixth keys at the edges and shares the leftover width evenly between keys.
    Row(
        modifier = modifier
            .width(Dp(pxToDp(308f)))
            .height(Dp(pxToDp(48f))),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // chars must hold at least six entries, or composing throws IndexOutOfBoundsException.
        // Entries after index 5 never get a key.
        KeyboardKey(
            char = chars[0],
            onClick = { onChar(it) },
            enabled = enabled
        )
        KeyboardKey(
            char = chars[1],
            onClick = { onChar(it) },
            enabled = enabled
        )
        KeyboardKey(
            char = chars[2],
            onClick = { onChar(it) },
            enabled = enabled
        )
        KeyboardKey(
            char = chars[3],
            onClick = { onChar(it) },
            enabled = enabled
        )
        KeyboardKey(
            char = chars[4],
            onClick = { onChar(it) },
            enabled = enabled
        )
        KeyboardKey(
            char = chars[5],
            onClick = { onChar(it) },
            enabled = enabled
        )
    }
}
