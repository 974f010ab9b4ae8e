package com.lorrovik.tv30nama.ui.singlePage

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

/**
 * Side panel listing the user's lists, with a back button that calls onClick when clicked. The
 * default onClick does nothing.
 */
@Composable
fun AddToList(onClick: () -> Unit = {}) {
    val context = (LocalContext.current as Context)
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // Lets the painters below decode SVG files, such as the R.raw icons, through this
            // loader.
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()
    // True while the back button has focus. It swaps the button's background and icon tint so
    // focus is visible.
    var icon1 by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Put focus on the back button as soon as the panel is shown
    LaunchedEffect(key1 = true, block = {
        focusRequester.requestFocus()
    })

    // CenterEnd with only end padding keeps the panel against the right edge, 50px in.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = pxToDp(50f).dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Column(
            modifier = Modifier
                .background(
                    Color(0xff262626),
                    RoundedCornerShape(5)
                )
                .padding(
                    horizontal = pxToDp(34f).dp,
                    vertical = pxToDp(34f).dp
                )
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        )
        {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val interactionSource1 = MutableInteractionSource()

                val icon1Painter = rememberAsyncImagePainter(
                    model = R.raw.caret_left,
                    imageLoader = imageLoader
                )

                // focusRequester comes before clickable() so that the launched focus request
                // reaches this image. onFocusChanged also sits before clickable() so it sees this
                // image's focus state.
                Image(
                    painter = icon1Painter,
                    contentDescription = "Back",
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .size(37.dp)
                        .background(
                            Color(if (icon1) 0xffffffff else 0xff363636),
                            RoundedCornerShape(100)
                        )
                        .padding(pxToDp(10f).dp)
                        .onFocusChanged {
                            // Focused gives a white circle with a dark icon. Unfocused gives a
                            // dark circle with a white icon.
                            icon1 = it.isFocused
                        }
                        .clickable(
                            interactionSource = interactionSource1,
                            indication = null,
                            onClick = { onClick() }
                        ),
                    colorFilter = ColorFilter.tint(Color(if (icon1) 0xff363636 else 0xffffffff))
                )

                // Sizes here are given in pixels and converted with pxToDp, so this gap is 300px
                // wide.
                Spacer(modifier = Modifier.width(pxToDp(300f).dp))

                NamaText(
                    text = "لیست های من",
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    fontSize = R.string.font_size_h3
                )
            }

            Column(
                modifier = Modifier
                    .padding(vertical = pxToDp(60f).dp),
                verticalArrangement = Arrangement.spacedBy(pxToDp(32f).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ListItem(
                    "مورد علاقه", rememberAsyncImagePainter(
                        model = R.drawable.ic_heart_straight,
                        imageLoader = imageLoader
                    )
                )
                ListItem(
                    "اعلان ها", rememberAsyncImagePainter(
                        model = R.raw.bell,
                        imageLoader = imageLoader
                    )
                )
                ListItem(
                    "تماشا", rememberAsyncImagePainter(
                        model = R.raw.eye,
                        imageLoader = imageLoader
                    )
                )
            }
        }
    }
}

/**
 * One entry of the "my lists" panel: its title beside its icon, lit while focused.
 */
@Composable
fun ListItem(title: String, icon: Painter) {
    var focused by remember { mutableStateOf(false) }
    val color = Color(if (focused) 0xff363636 else 0xffffffff)
    Row(
        modifier = Modifier
            .background(Color(if (focused) 0xffffffff else 0xff363636), RoundedCornerShape(50))
            .onFocusChanged { focused = it.isFocused }
            .focusable()
            .padding(horizontal = pxToDp(32f).dp, vertical = pxToDp(16f).dp),
        horizontalArrangement = Arrangement.spacedBy(pxToDp(24f).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NamaText(text = title, color = color, fontWeight = FontWeight.Normal, fontSize = R.string.font_size_h4)
        Image(
            painter = icon,
            contentDescription = title,
            modifier = Modifier.size(pxToDp(40f).dp),
            colorFilter = ColorFilter.tint(color)
        )
    }
}
