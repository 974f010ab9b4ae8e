package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.launch

// On-screen English keyboard: six character rows plus the utility row.
// The row that last received focus is drawn above the others.
@Composable
fun KeyboardEn(
    onChar: (String) -> Unit,
    downFocusRequester: FocusRequester,
    utilFocusRequester: FocusRequester,
    enabled: Boolean
) {
    Column(
        Modifier
            .width(pxToDp(308f).dp)
            .height(pxToDp(360f).dp),
        verticalArrangement = Arrangement.spacedBy(pxToDp(4f).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Holds the index of the row that last held focus, "0" to "6", and starts on the first
        // row. It is set only when a row gains focus and never cleared, so that row stays on top
        // after focus leaves the keyboard.
        val focus = remember { mutableStateOf("0") }
        val scope = rememberCoroutineScope()

        // Six letters per row: a–f, g–l, m–r and s–x.
        val row1 = List(6) { char -> ('a' + char).toString() }
        KeyboardRow(
            chars = row1,
            modifier = Modifier
                .onFocusChanged {
                    // hasFocus is true while any key inside the row is focused, so moving between
                    // keys in one row keeps the same index.
                    if (it.hasFocus) {
                        // The write runs in a launched coroutine rather than inside the focus
                        // callback itself.
                        scope.launch {
                            focus.value = "0"
                        }
                    }
                }
                .zIndex(if (focus.value == "0") 1f else 0f),
            onChar = onChar, enabled = enabled
        )

        val row2 = List(6) { char -> ('g' + char).toString() }
        KeyboardRow(
            chars = row2,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "1" }
                    }
                }
                .zIndex(if (focus.value == "1") 1f else 0f),
            onChar = onChar, enabled = enabled
        )

        val row3 = List(6) { char -> ('m' + char).toString() }
        KeyboardRow(
            chars = row3,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "2" }
                    }
                }
                .zIndex(if (focus.value == "2") 1f else 0f),
            onChar = onChar, enabled = enabled
        )

        val row4 = List(6) { char -> ('s' + char).toString() }
        KeyboardRow(
            chars = row4,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "3" }
                    }
                }
                .zIndex(if (focus.value == "3") 1f else 0f),
            onChar = onChar, enabled = enabled
        )

        // The first two keys are 'y' and 'z', and the other four are char - 1, giving y z 1 2 3 4.
        val row5 = List(6) { char ->
            if (char < 2) ('y' + char).toString() else (char - 1).toString()
        }
        KeyboardRow(
            chars = row5,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "4" }
                    }
                }
                .zIndex(if (focus.value == "4") 1f else 0f),
            onChar = onChar, enabled = enabled
        )

        // (char + 5) % 10 wraps 5 through 9 back to 0, giving 5 6 7 8 9 0, so digits run 1–0
        // across rows five and six.
        val row6 = List(6) { char -> ((char + 5) % 10).toString() }
        KeyboardRow(
            chars = row6,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "5" }
                    }
                }
                .zIndex(if (focus.value == "5") 1f else 0f),
            onChar = onChar, enabled = enabled
        )


        KeyboardUtilRow(
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "6" }
                    }
                }
                .zIndex(if (focus.value == "6") 1f else 0f),
            onClick = onChar,
            downFocusRequester = downFocusRequester,
            spaceFocusRequester = utilFocusRequester,
            enabled = enabled
        )
    }
}
