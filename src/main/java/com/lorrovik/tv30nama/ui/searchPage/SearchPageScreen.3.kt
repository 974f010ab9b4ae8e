package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

// Search input row: a rounded box showing the input text. The focus and error animations
// are computed here but not applied to the layout.
@Composable
fun SearchInputs(input: String) {
    val isFocused = remember { mutableStateOf(false) }
    val hasError = remember { mutableStateOf(false) }
    // Focus grows the content by 30% over 200 ms and shrinks it back over the same 200 ms.
    val scale by animateFloatAsState(
        targetValue = if (isFocused.value) 1.3f else 1f,
        animationSpec = TweenSpec(200)
    )
    // White appears only while focused with no error; an error keeps the muted colour even when
    // focused.
    val textColor by animateColorAsState(
        targetValue = if (isFocused.value && !hasError.value) Color.White else colorResource(id = R.color.color_bg_9)
    )
    val textDeviceColor by animateColorAsState(
        targetValue = if (isFocused.value && !hasError.value) Color.Black else Color(0xFF999999)
    )
    // The error state wins regardless of focus, so red shows whether or not the box is focused.
    val borderColor by animateColorAsState(
        targetValue = if (hasError.value) Color.Red else colorResource(id = R.color.color_bg_9)
    )
    val textColor2 by animateColorAsState(
        targetValue = if (hasError.value) Color.White else Color(0xFF999999)
    )
    val backgroundColor3 by animateColorAsState(
        targetValue = if (hasError.value) Color.Red else Color.Transparent
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(pxToDp(14f).dp)
    ) {
        Box(
            modifier = Modifier
                .width(pxToDp(248f).dp)
                .height(pxToDp(50f).dp)
                .weight(1f)
                .background(colorResource(id = R.color.color_bg_9),shape = RoundedCornerShape(15)),
            contentAlignment = Alignment.Center
        ) {

            // An empty input still leaves the box at its fixed height.
            NamaText(
                text = input,
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h4
            )
        }
    }
}
