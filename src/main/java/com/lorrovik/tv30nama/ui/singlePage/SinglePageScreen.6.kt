package com.lorrovik.tv30nama.ui.singlePage

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

/**
 * Unknown or empty keys fall back to the same drawable as "30nama", so a painter is always
 * returned.
 */
@Composable
fun getIcon(icon: String): Painter {
    return when (icon) {
        "tomato" -> painterResource(R.drawable.tomato)
        "30nama" -> painterResource(R.drawable.cinama)
        "imdb" -> painterResource(R.drawable.imdb)
        "meta" -> painterResource(R.drawable.meta)
        "mdl" -> painterResource(R.drawable.mdl)
        "mal" -> painterResource(R.drawable.mal)
        else -> painterResource(R.drawable.cinama)
    }
}

/**
 * With allowFocus false (the default), clickable is disabled. The item then takes no clicks and
 * cannot gain focus, so it never scales.
 */
@Composable
fun BottomTabItems(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = SinglePageScreenBottomTabItemsClosure,
    allowFocus: Boolean = false
) {
    // Feedback comes only from this focus flag driving the scale, because the click indication is
    // set to null.
    var isFocused by remember { mutableStateOf(false) }
    // Slightly enlarge the item while it holds focus
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.17f else 1f,
        animationSpec = tween(300)
    )
    // onFocusChanged sits before clickable so it sees the focus target that clickable adds. Scale
    // comes last, so only drawing is enlarged and layout size stays the same.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier
            .onFocusChanged { focusState -> isFocused = focusState.isFocused }
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                enabled = allowFocus,
                onClick = { onClick() }
            )
            .scale(scale)
    ) {
        // The horizontal padding keeps the label from touching the column edges when it is scaled
        // up.
        NamaText(
            text = "اطلاعات بیشتر",
            color = Color.White,
            fontWeight = FontWeight.Normal,
            fontSize = R.string.font_size_h3,
            modifier = Modifier.padding(horizontal = pxToDp(10f).dp)
        )
        // Underline bar drawn under the label, 210 px wide and 5 px tall, converted to dp.
        Box(
            modifier = Modifier
                .width(pxToDp(210f).dp)
                .height(pxToDp(5f).dp)
                .background(Color(0xFFFD2D38))
        )
    }
}
