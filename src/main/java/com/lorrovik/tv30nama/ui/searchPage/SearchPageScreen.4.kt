package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.launch

// Draws a focusable, clickable icon key that scales and changes its colour when focused.
@Composable
fun KeyboardKeysUtil(
    icon: Painter,
    modifier: Modifier = Modifier,
    onFocusChanged: () -> Unit = {},
    onClick: () -> Unit = {},
    enabled: Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    var isFocused by remember { mutableStateOf(false) }
    // Scale is applied at draw time, not layout. A focused key grows to 1.3 times its size (48 px
    // becomes about 62 px) without moving its neighbours, so it overlaps them.
    val animatedScale by animateFloatAsState(
        targetValue = if (isFocused) 1.3f else 1f,
        animationSpec = tween(durationMillis = 200)
    )
    // Stays 0 for unfocused keys. The focused key gets 1, so its enlarged body draws over its
    // neighbours.
    var focusEffectElevation by remember { mutableStateOf(0f) }

    // Scale comes first in the chain, so the background and icon grow together.
    Row(
        modifier = modifier
            .scale(animatedScale)
            .size(pxToDp(48f).dp)
            .background(
                if (isFocused) {
                    Color.White
                } else {
                    colorResource(id = R.color.color_bg_9)
                }, RoundedCornerShape(7)
            )
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
                // The callback runs only when the key gains focus. Losing focus updates the look
                // but never calls it.
                if (focusState.isFocused) onFocusChanged()
                // Raises the focused key above its neighbours while it is scaled up
                coroutineScope.launch {
                    focusEffectElevation = if (focusState.isFocused) 1f else 0f
                }
            }
            .clickable(enabled = enabled) { onClick() }
            .focusable(enabled = enabled)
            .zIndex(focusEffectElevation),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24 px icon sits centred in the 48 px key. The black tint keeps it readable on the
        // white focused background.
        Icon(
            painter = icon,
            contentDescription = "search page icon",
            modifier = Modifier.size(pxToDp(24f).dp),
            tint = if (isFocused) Color.Black else Color(0xFF999999)
        )
    }
}
