package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.util.pxToDp
import timber.log.Timber

@Composable
fun TrashButton(
    enabled: Boolean,
    onClick: () -> Unit = { Timber.tag("MainAppComposables").d("On dismiss button selected") }
) {
    val context = LocalContext.current
    // Instantiate Coil ImageLoader with the SvgDecoder component
    val coiLImageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()

    var isFocused by remember { mutableStateOf(false) }

    // Focus is the only visual feedback, since the click indication is null; the icon tint
    // animates to red when focused and back to white.
    val backgroundColor: Color by animateColorAsState(
        if (isFocused) Color(0xffff2d2d) else Color(0xffffffff)
    )

    // Alpha of the white circle behind the icon, 1 when focused and 0.25 otherwise.
    val backgroundAlpha: Float by animateFloatAsState(
        if (isFocused) 1f else 0.25f
    )

    val interactionSource = MutableInteractionSource()
    Box(
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .onFocusChanged {
                    // onFocusChanged sits before clickable so it sees the focus of the focusable
                    // node clickable adds; while enabled is false that node can't take focus, so
                    // the button stays in its dim look.
                    isFocused = it.isFocused
                }
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = {
                        onClick()
                    }
                )
                .padding(Dp(25f.pxToDp())),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // RoundedCornerShape(100) is 100 percent, so the background is a circle; a 100px box
            // with 25px padding on each side leaves 50px for the icon.
            Image(
                painter = rememberAsyncImagePainter(
                    model = R.raw.trash_fill,
                    imageLoader = coiLImageLoader
                ),
                contentDescription = "Dismiss Video",
                colorFilter = ColorFilter.tint(backgroundColor),
                modifier = Modifier
                    .background(
                        color = Color(1f, 1f, 1f, backgroundAlpha), RoundedCornerShape(100)
                    )
                    .size(Dp(100f.pxToDp()))
                    .padding(Dp(25f.pxToDp()))
            )

        }

    }

}
