package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.util.pxToDp

// Bottom row of the on-screen keyboard: language, trash, space and backspace keys.
// Each key reports its action ("language", "trash", "space", "delete") through onClick.
@Composable
fun KeyboardUtilRow(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
    downFocusRequester: FocusRequester,
    spaceFocusRequester: FocusRequester,
    enabled: Boolean
) {
    // The row is 308 px wide and holds four 72 px keys, so SpaceBetween leaves 20 px, split into
    // three gaps.
    Row(
        modifier = modifier
            .width(Dp(pxToDp(308f)))
            .height(Dp(pxToDp(48f)))
            .focusProperties { canFocus = true },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Switches between the English and the Persian layout.
        KeyboardKey(
            char = "A/ف",
            modifier = Modifier.width(Dp(pxToDp(72f))),
            onClick = remember(onClick) { { onClick("language") } },
            enabled = enabled
        )
        // remember keyed on onClick keeps each key's wrapper lambda across recompositions; a new
        // one is built only when the caller passes a different onClick.
        KeyboardKeysUtil(
            icon = painterResource(R.drawable.ic_trash),
            modifier = Modifier.width(Dp(pxToDp(72f))),
            onClick = remember(onClick) { { onClick("trash") } },
            enabled = enabled
        )
        // Only the space key carries spaceFocusRequester, so callers can move focus straight to
        // it.
        KeyboardKeysUtil(
            icon = painterResource(R.drawable.ic_minus),
            modifier = Modifier
                .width(Dp(pxToDp(72f)))
                .focusRequester(spaceFocusRequester),
            onClick = remember(onClick) { { onClick("space") } },
            enabled = enabled
        )
        KeyboardKeysUtil(
            icon = painterResource(R.drawable.ic_backspace),
            modifier = Modifier.width(Dp(pxToDp(72f))),
            onClick = remember(onClick) { { onClick("delete") } },
            enabled = enabled
        )
    }
}
