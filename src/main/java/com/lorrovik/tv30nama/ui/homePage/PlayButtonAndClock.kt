/*
 * Draws a focusable play button and a date block stacked above a clock block. PlayButton requests
 * focus when it first appears, and its focus state drives an animated tint and background opacity.
 * ClockAndDate tags its two children with layout ids, and its measure policy finds them by id,
 * puts the date on top and centres the clock below it. ButtonPrev shows an enabled button for
 * preview.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.util.pxToDp

@Composable
fun PlayButton(
    season: Int? = null,
    episode: Int? = null,
    enabled: Boolean = false,
    onClick: () -> Unit = { }
) {
    // The SVG decoder lets Coil decode the raw play_fill resource if it is an SVG file, which a
    // plain image loader could not do.
    val imageLoader = ImageLoader.Builder(LocalContext.current)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()
    // remember keeps the focus flag across recompositions, so the tint and alpha animations do not
    // fall back to their unfocused targets each time.
    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // The key is the constant true, so the effect runs once when the button enters composition. It
    // runs after composition, when the focusRequester modifier below is already attached. Focus is
    // requested even when enabled is false.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }
    // The tint goes red when focused and white otherwise, and the change is animated rather than
    // instant.
    val borderColor by animateColorAsState(
        if (isFocused.value) ComposeColor(0xFFFF2D2D) else ComposeColor(0xFFFFFFFF)
    )
    // The background circle is fully opaque white when focused and drops to 25 percent opacity
    // when unfocused.
    val alphaValue by animateFloatAsState(
        if (isFocused.value) 1f else 0.25f
    )

    Box(
        contentAlignment = Alignment.Center
    ) {
        // clickable also makes the Column focusable. onFocusChanged sits earlier in the chain, so
        // it reports that focus and updates isFocused.
        Column(
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused.value = it.isFocused }
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,  // Optional: Remove ripple effect
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(pxToDp(25f).dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The background comes before size and padding in the chain, so it fills the whole
            // circle, and RoundedCornerShape(100) rounds it fully. The inner padding then shrinks
            // the tinted icon inside that circle.
            Image(

                painter = rememberAsyncImagePainter(
                    R.raw.play_fill,
                    imageLoader,
                ),
                contentDescription = "Play Video",
                colorFilter = ColorFilter.tint(borderColor),

                modifier = Modifier
                    .background(
                        color = ComposeColor(
                            1f,
                            1f,
                            1f,
                            alpha = alphaValue
                        ),
                        shape = RoundedCornerShape(100)
                    )
                    .size(pxToDp(100f).dp)
                    .padding(pxToDp(25f).dp)
            )
        }

    }
}

/**
 * The hour, minute and AM/PM strings are read here. The caller's modifier comes first, so its
 * border and layoutId are kept.
 */
@Composable
fun ClockComposable(modifier: Modifier) {
    val hours = rememberCurrentTime("hh")
    val minutes = rememberCurrentTime("mm")
    val amPm = rememberCurrentTime("a")
    Column(
        modifier = modifier.width(pxToDp(50f).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
    }
}

/**
 * wrapContentSize lets the column take its content's size rather than stretching to fill the
 * incoming constraints.
 */
@Composable
fun DateComposable(modifier: Modifier) {
    val day = rememberCurrentTime("dd")
    val year = rememberCurrentTime("yyyy")
    val month = rememberCurrentTime("MMMM")
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier.wrapContentSize()) {
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ClockAndDate() {
    // The "date" id must match the lookup in the measure policy. Padding follows the border, so it
    // sits inside the border.
    val dateComposable = @Composable {
        DateComposable(modifier = Modifier
        .border(
            2.dp,
            ComposeColor.White,
            shape = RoundedCornerShape(2.dp)
        )
        .layoutId("date")
            .padding(pxToDp(7f).dp))

    }
    val clockComposable = @Composable {
        ClockComposable(
            modifier = Modifier
                .border(
                    2.dp,
                    ComposeColor.White,
                    shape = RoundedCornerShape(2.dp)
                )
                .wrapContentSize()
                .layoutId("clock")
        )
    }
    // first throws if no child carries the id, so both ids must appear in the content. The date is
    // measured with its minimums zeroed, so it may come out smaller than the parent's minimum
    // size.
    val measurePolicy = MeasurePolicy { measurables, constraints ->
        // Measure the date composable
        val dateComposable =
            measurables.first { it.layoutId == "date" }.measure(constraints.copy(minWidth = 0, minHeight = 0))
        // Measure the clock composable
        val clockComposable =
            measurables.first { it.layoutId == "clock" }.measure(constraints)
        //Center Align
         val clockMinX=dateComposable.width/2-clockComposable.width/2
         val clockMinY=dateComposable.height
        // The width comes from the date alone, while the height is the sum of both blocks.
        layout(dateComposable.width, clockComposable.height+dateComposable.height) {
            // The third argument is the zIndex.
            clockComposable.place(
                x=clockMinX,
                y=clockMinY,
                0f
            )
            dateComposable.place(0, 0)
        }
    }
    Column(
        modifier = Modifier
            .border(2.dp, ComposeColor.Blue, shape = RoundedCornerShape(2.dp))
    ) {
        // The content lists the clock first, but where each block goes depends only on its
        // layoutId.
        Layout(
            measurePolicy = measurePolicy,
            content = {
                clockComposable()
                dateComposable()
            }
        )
    }

}

@Preview
@Composable
fun ButtonPrev(){
    Box(modifier = Modifier) {
        PlayButton(enabled = true, onClick = {})
    }
}
