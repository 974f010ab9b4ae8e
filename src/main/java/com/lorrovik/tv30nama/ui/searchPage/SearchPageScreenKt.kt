package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// A single key of the search keyboard: it grows and changes colour while focused,
// raises its z-index while focused, and reports clicks and focus changes.
@Composable
fun KeyboardKey(
    char: String,
    modifier: Modifier = Modifier,
    onFocusChanged: () -> Unit = {},
    onClick: (String) -> Unit = {},
    enabled: Boolean = false
) {
    val coroutineScope = rememberCoroutineScope()
    val isFocused = remember { mutableStateOf(false) }
    // Focused keys grow to 1.3 times their size over 200 ms.
    val scale by animateFloatAsState(
        targetValue = if (isFocused.value) 1.3f else 1.0f,
        animationSpec = TweenSpec(
            durationMillis = 200
        )
    )
    val zIndex = remember { mutableStateOf(0f) }
    val animatedBackgroundColor by animateColorAsState(
        targetValue = if (isFocused.value) Color.White else colorResource(id = R.color.color_bg_9)
    )
    val animatedTextColor by animateColorAsState(
        targetValue = if (isFocused.value) Color.Black else Color(0xFF999999),
    )
    // Scale only changes drawing, not layout, so a focused key grows over its neighbours without
    // moving them. The raised z-index keeps it on top. The focus listener sits before clickable so
    // it sees this key's focus.
    Row(
        modifier = modifier
            .scale(scale)
            .size(pxToDp(48f).dp)
            .background(animatedBackgroundColor, shape = RoundedCornerShape(7))
            .onFocusChanged { focusState ->
                isFocused.value = focusState.isFocused
                // The callback fires only on gaining focus, never on losing it.
                if (focusState.isFocused) {
                    onFocusChanged()
                }
                coroutineScope.launch {
                    // Losing focus waits 220 ms, just past the 200 ms shrink tween, so the key
                    // stays drawn above its neighbours until it is back to normal size. Gaining
                    // focus raises it at once. The focus at the end of the wait decides, so a key
                    // focused again meanwhile stays raised.
                    delay(if (focusState.isFocused) 0L else 220L)
                    zIndex.value = if (isFocused.value) 25f else 0f
                }
            }
            .clickable(enabled = enabled, onClick = {
                onClick(char)
            })
            .zIndex(zIndex.value),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        NamaText(
            text = char,
            color = animatedTextColor,
            fontWeight = FontWeight.Normal,
            fontSize = R.string.font_size_h3
        )
    }
}
