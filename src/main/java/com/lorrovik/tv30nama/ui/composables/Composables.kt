/*
 * Reusable Compose pieces for a right-to-left TV interface: Persian-font text, duration and season
 * labels with coloured number spans, rating pills, genre chips, and buttons and icons that react
 * to focus. Every text size and many spacings come from string resources whose text is parsed as a
 * pixel number and converted with pxToSp or pxToDp. The focus-aware widgets follow one pattern. A
 * remembered mutableStateOf flag is set from onFocusChanged, and animate*AsState values derive
 * scale, colours and a glow from it. A click can also start a scale pulse on a remembered
 * Animatable through the composition's coroutine scope. The glow is drawn by the coloredShadow
 * modifier, which hands its inputs to coloredShadowDrawing.
 */
package com.lorrovik.tv30nama.ui.composables

import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.theme.iranSansX
import com.lorrovik.tv30nama.util.pxToDp
import com.lorrovik.tv30nama.util.pxToSp
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * fontSize is a string resource id, not a size: its text is parsed with toFloat, which throws
 * NumberFormatException if the text is not a number, and the result is passed through pxToSp. Text
 * is centred, one line by default, and cut with an ellipsis.
 */
@Composable
fun NamaText(text: String, color: Color, fontWeight: FontWeight, fontSize: Int, modifier: Modifier = Modifier, maxLines: Int = 1) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = pxToSp(stringResource(fontSize).toFloat()).sp,
            fontWeight = fontWeight,
            fontFamily = iranSansX,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}

@Composable
fun DurationText(modifier: Modifier = Modifier, durationMinutes: Int, durationHours: Int, color: Color = colorResource(R.color.color_fonts_50), fontWeight: FontWeight = FontWeight.Normal, fontSize: Int) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        val specialColor: Color = colorResource(R.color.color_primary_500)
        val annotatedString = buildAnnotatedString {
            // Comparing the string form with "0" behaves like comparing the Int with zero, so a
            // zero part and its word are left out. For example, 1 hour and 30 minutes gives "1
            // ساعت و 30 دقیقه", 0 and 45 gives "45 دقیقه", and 0 and 0 gives empty text.
            if (durationHours.toString() != "0") {
                withStyle(style = SpanStyle(color = specialColor)) {
                    append(durationHours.toString())
                }
                withStyle(style = SpanStyle(color = color)) {
                    append(" ساعت و ")
                }
            }

            if (durationMinutes.toString() != "0") {
                withStyle(style = SpanStyle(color = specialColor)) {
                    append(durationMinutes.toString())
                }
                withStyle(style = SpanStyle(color = color)) {
                    append(" دقیقه")
                }
            }
        }

        // The color argument styles text outside the spans; the spans set their own colours, which
        // take precedence.
        Text(
            text = annotatedString,
            modifier = modifier,
            color = color,
            fontSize = pxToSp(stringResource(fontSize).toFloat()).sp,
            fontWeight = fontWeight,
            fontFamily = iranSansX
        )
    }
}

/**
 * Fixed pill of 97 px by 42 px (67 − 25) with the icon and the score in equal halves. The score is
 * shown with Float.toString, so 8f appears as "8.0".
 */
@Composable
fun RatingIcon(score: Float, icon: Painter, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .width(pxToDp(97F).dp)
            .height(pxToDp(67F - 25).dp)
            .background(colorResource(id = R.color.color_bg_10), shape = RoundedCornerShape(50)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row (modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
            // size fixes exact 42 px constraints first, so the later fillMaxSize cannot grow the
            // image beyond them. The 50 percent corners make it a circle that matches the pill
            // height.
            Image(painter = icon, contentDescription = "Rating Icon", modifier = Modifier
                .size(pxToDp(67F - 25).dp)
                .fillMaxSize()
                .clip(shape = RoundedCornerShape(50)),
                contentScale = ContentScale.Crop
            )
        }

        // The end padding keeps the score off the pill's rounded edge; the weight is applied after
        // padding, so both halves still share the width equally.
        Row (modifier = Modifier
            .padding(end = pxToDp(10F).dp)
            .weight(1f), verticalAlignment = Alignment.Top) {
            NamaText(score.toString(), colorResource(id = R.color.color_fonts_50), FontWeight.Bold, R.string.f30_lg_font_size)
        }
    }
}

/**
 * Because background comes before padding in the chain, the s5 and s2 paddings sit inside the 25
 * percent rounded chip.
 */
@Composable
fun GenreTextBox (text: String, color: Color, fontWeight: FontWeight, fontSize: Int, modifier: Modifier = Modifier) {
    NamaText(
        text,
        color,
        fontWeight,
        fontSize,
        modifier = modifier.background(
            colorResource(id = R.color.color_bg_10),
            shape = RoundedCornerShape(25)
        ).padding(
            horizontal = pxToDp(stringResource(R.string.s5).toFloat()).dp,
            vertical = pxToDp(stringResource(R.string.s2).toFloat()).dp
        )
    )
}

/**
 * Button with text, a gap and an icon that grows to 1.17× and recolours over 200 ms when focused.
 * allowFocus is passed as enabled, so when it is false the button can be neither clicked nor
 * focused.
 */
@Composable
fun NamaIconButton(
    modifier: Modifier = Modifier,
    buttonClick : () -> Unit = {},
    buttonFocusChange: (FocusState) -> Unit = {},
    buttonText : String,
    icon: Painter,
    iconDescription: String,
    textColor : Color,
    buttonBackgroundColor : Color,
    focusedTextColor : Color,
    focusedButtonBackgroundColor : Color,
    textSize: Int,
    iconSize: Float,
    allowFocus: Boolean = true
) {
    // Written only by the focus callback below; every animated value reads it.
    var mIsFocused = remember {
        mutableStateOf(false)
    }

    val buttonScale by animateFloatAsState(
        targetValue = if (mIsFocused.value) 1.17F else 1f,
        animationSpec = tween(durationMillis = 200),
    )

    val animatedButtonColor by animateColorAsState(
        targetValue = if (mIsFocused.value) {
            focusedButtonBackgroundColor
        } else {
            buttonBackgroundColor
        },
        animationSpec = tween(durationMillis = 200),
    )

    val animatedTextColor by animateColorAsState(
        targetValue = if (mIsFocused.value) {
            focusedTextColor
        } else {
            textColor
        },
        animationSpec = tween(durationMillis = 200),
    )

    // No animationSpec is given, so the glow uses the default spec instead of the 200 ms tween.
    val animatedShadowColor by animateColorAsState(
        targetValue = if (mIsFocused.value) {
            Color.White
        } else {
            Color.Transparent
        }
    )

    // Keyed on the callback and the state holder, so the same lambda instance is reused across
    // recompositions until buttonFocusChange changes.
    val onFocusChangeModifier = remember(buttonFocusChange, mIsFocused) {
        { focusState: FocusState ->
            buttonFocusChange(focusState)
            // The caller's callback runs before the local flag updates, so it sees the new
            // FocusState while the visuals still show the old state.
            mIsFocused.value = focusState.isFocused
        }
    }

    // padding comes before scale, so the padded area grows as well. coloredShadow sits after
    // scale, so the glow is scaled with the button.
    Button(
        onClick = buttonClick ,
        modifier = modifier
            .onFocusChanged(onFocusChangeModifier)
            .padding(pxToDp(16F).dp).scale(buttonScale)
            .coloredShadow(animatedShadowColor, 0.1f, 10.dp, 20.dp, 0.dp, 0.dp)
        ,
        enabled = allowFocus,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = animatedButtonColor)
    ) {
        Row (modifier = Modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            NamaText(buttonText, animatedTextColor, FontWeight.Bold, textSize)
        }

        // Spacer and Icon are placed in the Button's content row after the text row, giving text,
        // gap, icon in layout order.
        Spacer(modifier = Modifier.width(pxToDp(stringResource(R.string.s6).toFloat()).dp))

        // Tinted with the animated text colour, so the icon fades between colours together with
        // the label.
        Icon(icon, iconDescription, Modifier.width(pxToDp(iconSize).dp), animatedTextColor)
    }
}

/**
 * Null or blank text becomes an empty string. The Rtl provider wraps only the Text, so the outer
 * Row keeps the surrounding layout direction, and the caller's modifier goes to the Text, not the
 * Row.
 */
@Composable
fun NamaLongText(text: String?, color: Color, fontWeight: FontWeight, fontSize: Int, modifier: Modifier = Modifier, maxLines: Int) {

    Row (modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Text(
                text = if (text.isNullOrBlank()) "" else text,
                modifier = modifier,
                color = color,
                fontSize = pxToSp(stringResource(fontSize).toFloat()).sp,
                fontWeight = fontWeight,
                fontFamily = iranSansX,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
        }
    }
}

/**
 * Focus-animated text button. It also takes focus when selected becomes true, shows a fixed
 * background while selected and unfocused, pulses its scale on click, and lets callers turn off
 * scaling and the glow and set the corner percent.
 */
@Composable
fun NamaButton(
    modifier: Modifier = Modifier,
    buttonClick : () -> Unit = {},
    buttonFocusChange: (FocusState) -> Unit = {},
    buttonText : String,
    textColor : Color,
    buttonBackgroundColor : Color,
    focusedTextColor : Color,
    focusedButtonBackgroundColor : Color,
    textSize: Int,
    scaleShouldBeAnimated: Boolean = true,
    shadowEnabled: Boolean = true,
    roundedCornerPercent: Int = 50,
    selected: Boolean = false,
    enabled: Boolean = true
) {

    val mIsFocused = remember {
        mutableStateOf(false)
    }

    val requester = remember { FocusRequester() }
    // The effect is keyed on selected, so focus is requested once each time selected turns true;
    // the requester itself is remembered.
    LaunchedEffect(selected) {
        if (selected) {
            // Logged at error level on every selection, before the focus request.
            Log.e("ArchiveItemFrame", "get focus")
            requester.requestFocus()
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // Starts at 1f and is changed only by animateNamaButtonScale after a click. Reading .value
    // during composition makes the target below follow it: for example, a value of 0.9 while
    // focused gives a target of 0.9 × 1.17 = 1.053.
    val buttonScaleAnimatable = remember { Animatable(1f) }
    val buttonScale by animateFloatAsState(
        targetValue = if (mIsFocused.value) {
            buttonScaleAnimatable.value * 1.17F
        } else {
            buttonScaleAnimatable.value * 1f
        },
        animationSpec = tween(durationMillis = 200)
    )

    val animatedButtonColor by animateColorAsState(
        targetValue = if (mIsFocused.value) {
            focusedButtonBackgroundColor
        } else {
            buttonBackgroundColor
        },
        animationSpec = tween(durationMillis = 200),
    )

    val animatedTextColor by animateColorAsState(
        targetValue = if (mIsFocused.value) {
            focusedTextColor
        } else {
            textColor
        },
        animationSpec = tween(durationMillis = 200),
    )

    val animatedShadowColor by animateColorAsState(
        targetValue = if (mIsFocused.value) {
            Color.White
        } else {
            Color.Transparent
        }
    )

    val onFocusChangeModifier = remember(buttonFocusChange, mIsFocused) {
        { focusState: FocusState ->
            buttonFocusChange(focusState)
            mIsFocused.value = focusState.isFocused
        }
    }

    // buttonClick runs first, then the pulse starts in rememberCoroutineScope, which is cancelled
    // when the button leaves composition.
    Button(
        onClick = {
            buttonClick()
            coroutineScope.launch {
                animateNamaButtonScale(buttonScaleAnimatable)
            }
        },
        modifier = modifier
            .focusRequester(requester)
            .onFocusChanged(onFocusChangeModifier)
            .coloredShadow(if (shadowEnabled) animatedShadowColor else Color.Transparent, 0.1f, 0.dp, 20.dp, 0.dp, 0.dp)
            .scale(if (scaleShouldBeAnimated) buttonScale else 1f)
        ,
        enabled = enabled,
        shape = RoundedCornerShape(roundedCornerPercent),
        colors = ButtonDefaults.buttonColors(backgroundColor = if (selected && !mIsFocused.value)  Color(0xFFF84443) else animatedButtonColor)
    ) {
        Row (modifier = Modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            NamaText(buttonText, animatedTextColor, FontWeight.Bold, textSize)
        }
    }
}

/**
 * Smaller rating pill (90 px by 33.6 px) with a translucent grey background. The score goes
 * through the "#.#" pattern, which keeps at most one decimal with DecimalFormat's default
 * half-even rounding: 8.0 gives "8" and 6.25 gives "6.2".
 */
@Composable
fun RatingIconItemFrame(score: Float, icon: Painter, modifier: Modifier = Modifier) {
    // DecimalFormat takes its decimal separator and digits from the default locale's symbols, and
    // a new instance is made on each composition.
    var decimalFormat = DecimalFormat("#.#")
    Row(
        modifier = Modifier
            .width(pxToDp(90F).dp)
            .height(pxToDp(33.600002F).dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first child of a Box is drawn underneath, so the full-size grey rounded box acts as
        // the pill background behind the icon and score row.
        Box (contentAlignment = Alignment.TopStart) {
            Box (modifier = Modifier
                .fillMaxSize()
                .background(Color(0.38f, 0.38f, 0.38f, 0.8f), shape = RoundedCornerShape(50)))

            Row (verticalAlignment = Alignment.CenterVertically) {

                // The icon and score rows each have weight 1f, so they split the row width evenly.
                Row (modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                    Image(painter = icon, contentDescription = "Rating Icon", modifier = Modifier
                        .size(pxToDp(33.600002F).dp)
                        .fillMaxSize()
                        .clip(shape = RoundedCornerShape(50)),
                        contentScale = ContentScale.Crop
                    )
                }

                Row (modifier = Modifier
                    .weight(1f), verticalAlignment = Alignment.Top) {
                    NamaText(decimalFormat.format(score), colorResource(id = R.color.color_fonts_50), FontWeight.Bold, R.string.font_size_h5)
                }
            }
        }
    }
}

/**
 * Centred text, a 24 px gap and a 34 px icon, both in the light font colour, with 32 px horizontal
 * padding. The text doubles as the icon's content description.
 */
@Composable
fun NamaTextIcon(text: String, iconPainter: Painter, modifier: Modifier = Modifier, fontWeight: FontWeight = FontWeight.Bold) {

    Row(
        modifier
            .padding(horizontal = pxToDp(32F).dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        NamaText(text, colorResource(id = R.color.color_fonts_50), fontWeight, R.string.font_size_h3)
        Spacer(modifier = Modifier.width(pxToDp(24F).dp))
        Icon(iconPainter, text, Modifier.size(pxToDp(34F).dp), colorResource(id = R.color.color_fonts_50))
    }
}

/**
 * Builds "فصل " in the regular font_size_lg style followed by the Seasons string in bold primary
 * colour at font_size_h5. Each span carries its own size, so the Text sets no fontSize of its own.
 */
@Composable
fun SeasonText(modifier: Modifier = Modifier, Seasons: String) {
    val color = colorResource(id = R.color.color_fonts_100)
    val fontSize = pxToSp(stringResource(R.string.font_size_lg).toFloat()).sp
    val specialColor: Color = colorResource(id = R.color.color_primary_500)
    val specialFontSize = pxToSp(stringResource(R.string.font_size_h5).toFloat()).sp

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        val annotatedString = buildAnnotatedString {

            withStyle(style = SpanStyle(color = color, fontSize = fontSize)) {
                append("فصل ")
            }

            withStyle(SpanStyle(color = specialColor, fontSize = specialFontSize, fontWeight = FontWeight.Bold)) {
                append(Seasons)
            }
        }

        Text(
            text = annotatedString,
            modifier = modifier,
            fontFamily = iranSansX
        )
    }
}

/**
 * composed gives each modified element its own remember slot, so the drawing lambda is rebuilt
 * only when one of the six keyed inputs changes. For example, Color.White with alpha 0.2 gives a
 * shadow colour with alpha 0.2.
 */
fun Modifier.coloredShadow(
    color: Color,
    alpha: Float = 0.2f,
    borderRadius: Dp = 0.dp,
    shadowRadius: Dp = 20.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) = composed {

    // alpha scales the color's own alpha, so a Color.Transparent input draws no shadow.
    val shadowColor = color.copy(alpha = alpha * color.alpha).toArgb()
    // The same colour with zero alpha, passed to coloredShadowDrawing next to the shadow colour.
    val transparent = color.copy(alpha = 0f).toArgb()

    val drawing = remember(shadowColor, transparent, borderRadius, shadowRadius, offsetX, offsetY) {
        coloredShadowDrawing(
            transparent,
            shadowRadius,
            offsetX,
            offsetY,
            shadowColor,
            borderRadius
        )
    }
    // drawBehind paints before the node's content, so the content covers the glow.
    this.drawBehind(drawing)
}

/**
 * Focusable icon that swaps to focusedIcon, grows to 1.17× and glows when focused, and pulses on
 * click without a ripple, since indication is null. size is in pixels and converted with pxToDp.
 */
@Composable
fun FocusableIcon(modifier: Modifier = Modifier, painter: Painter, contentDescription: String, tint: Color, onClick : () -> Unit = {}, onFocus : (Boolean) -> Unit = {}, size: Float = 142F, enabled: Boolean = true, focusedIcon: Painter = painter, selected: Boolean? = null) {

    val mIsFocused = remember {
        mutableStateOf(false)
    }

    val coroutineScope = rememberCoroutineScope()
    val buttonScaleAnimatable = remember { Animatable(1f) }
    val buttonScale by animateFloatAsState(
        targetValue = if (mIsFocused.value) {
            buttonScaleAnimatable.value * 1.17F
        } else {
            buttonScaleAnimatable.value * 1f
        },
        animationSpec = tween(durationMillis = 200)
    )

    val animatedShadowColor by animateColorAsState(
        targetValue = if (mIsFocused.value) {
            Color.White
        } else {
            Color.Transparent
        }
    )

    // onFocus is called only when focus is gained, always with true; losing focus updates only the
    // local flag.
    val onFocusChangeModifier = remember(onFocus, mIsFocused) {
        { focusState: FocusState ->
            if (focusState.isFocused) {
                onFocus(focusState.isFocused)
            }
            mIsFocused.value = focusState.isFocused
        }
    }

    val requester = remember { FocusRequester() }
    // Keyed on enabled, so the request runs on first composition and whenever enabled changes; a
    // change in selected alone does not start it, and a null or false selected never requests
    // focus.
    LaunchedEffect(enabled) {
        if (selected == true) {
            requester.requestFocus()
        }
    }

    // Modifier order is focusRequester, size, onFocusChanged, clickable, focusable, scale,
    // coloredShadow. The glow sits after scale and is therefore enlarged with the icon, using a 50
    // dp corner radius.
    Icon(
        painter = if (mIsFocused.value) {
            focusedIcon
        } else {
            painter
        },
        contentDescription = contentDescription,
        modifier = modifier.focusRequester(requester).size(pxToDp(size).dp).onFocusChanged(onFocusChangeModifier).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClick = {
                onClick()
                coroutineScope.launch {
                    // The pulse runs after onClick in the composition's scope, and its value is
                    // fed into the focus scale target through buttonScaleAnimatable.
                    animateFocusableIconScale(buttonScaleAnimatable)
                }
            }
        ).focusable(
            enabled = enabled
        ).scale(buttonScale).coloredShadow(
            animatedShadowColor,
            0.2f,
            50.dp,
            20.dp,
            0.dp,
            0.dp
        ),
        tint = tint
    )
}

/**
 * zIndex 1 draws the list above its siblings in the same parent. The graphics layer is set up by
 * fadeRowListLayer before fadeRowListDraw wraps the content drawing, which is the order the chain
 * applies them.
 */
fun Modifier.fadeRowList(): Modifier {
    return this
        .zIndex(1f)
        .graphicsLayer(fadeRowListLayer)
        .drawWithContent(fadeRowListDraw)
}
