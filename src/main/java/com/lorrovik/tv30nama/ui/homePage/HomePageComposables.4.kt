package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.composables.coloredShadow
import com.lorrovik.tv30nama.util.pxToDp

@Composable
fun ArchiveFrame(
    focusChange: (FocusState) -> Unit = {},
    icon: Painter,
    slug: String,
    name: String,
    navController: NavController,
    enabled: Boolean,
) {
    var focused by remember { mutableStateOf(false) }

    val scale by animateFloatAsState(
        targetValue = if (focused) 1.17f else 1f,
        animationSpec = TweenSpec(200)
    )
    // The border fades over 300 ms, so it finishes after the 200 ms scale. Transparent hides the
    // shadow when unfocused.
    val borderColor: Color by animateColorAsState(
        if (focused) Color.White else Color.Transparent,
        animationSpec = tween(300),
    )

    // onFocusChanged sits before clickable so it observes that target's focus. When enabled is
    // false the frame takes neither focus nor clicks, so it never enlarges.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 27.5f.pxToDp().dp,
            )
            .width(256.8f.pxToDp().dp)
            .height(468f.pxToDp().dp)
            .onFocusChanged {
                // Local state updates first, then the caller gets the same FocusState.
                focused = it.isFocused
                focusChange(it)
            }
            .coloredShadow(borderColor, 0.1f, 20.dp, 25.dp)
            .scale(scale)
            // Draw the focused frame above its neighbours
            .zIndex(if (focused) 1f else 0f)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                enabled = enabled
            ) {
                // slug and name become two path segments, in that order; name is used only here,
                // not in the label.
                navController.navigate("archive_screen/$slug/$name")
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The black card is the same size as the outer frame. RoundedCornerShape(7) is 7 percent
        // of the smaller side, about 18 of 256.8 px.
        Column(
            modifier = Modifier
                .height(468f.pxToDp().dp)
                .width(256.8f.pxToDp().dp)
                .background(color = Color.Black, shape = RoundedCornerShape(7)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                // Null description because the text label below names the frame.
                Icon(
                    painter = icon,
                    tint = Color.White,
                    contentDescription = null,
                    modifier = Modifier.size(50f.pxToDp().dp)
                )

                NamaText(
                    text = "آرشیو کلی",
                    color = Color.White,
                    fontSize = R.string.font_size_h3,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
