/*
 * Builds an on-screen keyboard as a fixed-size column of seven six-key character rows followed by
 * a utility row, all passing their output to the same onChar callback. Every row carries a focus
 * listener that writes that row's index string into selectedRow. The zIndex of every row is
 * recomputed from that state, so only the matching row gets 1f and is drawn above its siblings.
 * The enabled flag goes to all eight rows, while both focus requesters go only to the utility row.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.launch

// This file holds part of the search page screen: the Farsi keyboard layout.
// It arranges the character rows and the utility row, tracks which row has
// focus, and forwards typed characters to the caller.
@Composable
fun KeyboardFa(
    onChar: (String) -> Unit,
    downFocusRequester: FocusRequester,
    utilFocusRequester: FocusRequester,
    enabled: Boolean,
) {
    // Index of the row that last got focus; that row is drawn on top.
    var selectedRow by remember { mutableStateOf("0") }
    // The focus callbacks below change selectedRow inside a coroutine launched on this
    // composition-bound scope, not by a direct write in the callback itself.
    val scope = rememberCoroutineScope()

    // Spacing of pxToDp(4f) falls between each pair of the eight children, giving seven gaps (28
    // px before conversion) inside the 308 by 412 px box.
    Column(
        modifier = Modifier
            .width(pxToDp(308f).dp)
            .height(pxToDp(412f).dp),
        verticalArrangement = Arrangement.spacedBy(pxToDp(4f).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Row 1: ج ث ت پ ب ا
        KeyboardRow(
            modifier = Modifier
                .onFocusChanged {
                    // hasFocus stays true while focus moves between keys of the same row, so the
                    // index is rewritten with the same value. When focus leaves, nothing resets
                    // it, so the last focused row stays raised.
                    if (it.hasFocus) {
                        scope.launch {
                            // The index strings run "0" to "7" in top-to-bottom order. Each
                            // literal written here must match the one in the same row's zIndex
                            // check and differ from every other row's, or two rows would be raised
                            // at once or none at all.
                            selectedRow = "0"
                        }
                    }
                }
                .zIndex(if (selectedRow == "0") 1f else 0f)
            ,
            chars = listOf("ج", "ث", "ت", "پ", "ب", "ا"),
            onChar = { onChar(it) },
            enabled = enabled
        )
        //Row 2: ر ذ د خ چ ح
        KeyboardRow(
            modifier = Modifier
                .onFocusChanged {
                    // Same focus-to-index pattern as the first row, using "1".
                    if (it.hasFocus) {
                        scope.launch {
                            selectedRow = "1"
                        }
                    }
                }
                .zIndex(if (selectedRow == "1") 1f else 0f)
           ,
            chars = listOf("ر", "ذ", "د", "خ", "چ", "ح"),
            onChar = { onChar(it) },
            enabled = enabled
        )
        //Row 3: ض ص ش س ژ ز
        KeyboardRow(
            modifier = Modifier
                .onFocusChanged {
                    // Same pattern, using "2".
                    if (it.hasFocus) {
                        scope.launch {
                            selectedRow = "2"
                        }
                    }
                }
                .zIndex(if (selectedRow == "2") 1f else 0f)
          ,
            chars = listOf("ض", "ص", "ش", "س", "ژ", "ز"),
            onChar = { onChar(it) },
            enabled = enabled
        )
        //Row 4: ق ف غ ع ظ ط
        KeyboardRow(
            modifier = Modifier
                .onFocusChanged {
                    // Same pattern, using "3".
                    if (it.hasFocus) {
                        scope.launch {
                            selectedRow = "3"
                        }
                    }
                }
                .zIndex(if (selectedRow == "3") 1f else 0f)
           ,
            chars = listOf("ق", "ف", "غ", "ع", "ظ", "ط"),
            onChar = { onChar(it) },
            enabled = enabled
        )
        //Row 5: و ن م ل گ ک
        KeyboardRow(
            modifier = Modifier
                .onFocusChanged {
                    // Same pattern, using "4".
                    if (it.hasFocus) {
                        scope.launch {
                            selectedRow = "4"
                        }
                    }
                }
                .zIndex(if (selectedRow == "4") 1f else 0f)
           ,
            chars = listOf("و", "ن", "م", "ل", "گ", "ک"),
            onChar = { onChar(it) },
            enabled = enabled
        )
        //Row 6: 4 3 2 1 ی ه
        KeyboardRow(
            modifier = Modifier
                .onFocusChanged {
                    // This row mixes two letters with the digits 1 to 4 and uses index "5".
                    if (it.hasFocus) {
                        scope.launch {
                            selectedRow = "5"
                        }
                    }
                }
                .zIndex(if (selectedRow == "5") 1f else 0f)
           ,
            chars = listOf("4", "3", "2", "1", "ی", "ه"),
            onChar = { onChar(it) },
            enabled = enabled
        )
        //Row 7: 0 9 8 7 6 5
        KeyboardRow(
            modifier = Modifier
                .onFocusChanged {
                    // Digit row, index "6".
                    if (it.hasFocus) {
                        scope.launch {
                            selectedRow = "6"
                        }
                    }
                }
                .zIndex(if (selectedRow == "6") 1f else 0f)
           ,
            chars = listOf("0", "9", "8", "7", "6", "5"),
            onChar = { onChar(it) },
            enabled = enabled
        )
        // Clicks on the utility row reach the caller through onChar, just like character keys.
        // utilFocusRequester is passed in as its spaceFocusRequester, alongside
        // downFocusRequester.
        KeyboardUtilRow(
            modifier = Modifier
                .onFocusChanged {
                    // The utility row takes the last index, "7", so it is raised while it holds
                    // focus just like the character rows.
                    if (it.hasFocus) {
                        scope.launch {
                            selectedRow = "7"
                        }
                    }
                }
                .zIndex(if (selectedRow == "7") 1f else 0f)
           ,
            onClick = { onChar(it) },
            downFocusRequester = downFocusRequester,
            spaceFocusRequester = utilFocusRequester,
            enabled = enabled
        )
    }
}
