/*
 * Draws the pieces of a sidebar: a logo, sign-in and sign-out buttons, and a navigation item. Each
 * composable takes a focusState flag from its caller. When the flag is true, extra content fades
 * in through AnimatedVisibility. When it is false, that content disappears at once because the
 * exit transition is None. SideBarItem also tracks its own keyboard focus through onFocusChanged,
 * which is separate from focusState, and keeps the resulting colours and alpha in remembered
 * state. Spacing values are numbers stored as string resources, parsed with toFloat and converted
 * from px to dp with pxToDp.
 */
package com.lorrovik.tv30nama.ui.mainPage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaIconButton
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

/**
 * The unfocused logo image is always shown. When focusState is true, the focused logo fades in
 * beside it over 500 ms at a fixed height of 26.5 dp.
 */
@Composable
fun SideBarLogo(
    focusedLogo: Painter,
    unFocusedLogo: Painter,
    focusState: Boolean,
) {

    Row(
        modifier = Modifier
            .padding(horizontal = 13.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Image(
            painter = unFocusedLogo,
            contentDescription = "Logo",
            contentScale = ContentScale.FillHeight
        )
        AnimatedVisibility(
            visible = focusState,
            enter = fadeIn(tween(500)),
            exit = ExitTransition.None
        ) {
            // The inner check stops the focused image from being drawn once focusState turns
            // false, even while AnimatedVisibility is still settling.
            if (focusState)
                Image(
                    painter = focusedLogo,
                    contentDescription = "Logo",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .height(26.5.dp),
                    contentScale = ContentScale.FillBounds
                )
        }
    }
}

/**
 * Shows a sign-in NamaIconButton only while focusState is true. It fades in over 500 ms after a
 * 250 ms delay, so it appears after the logo has started fading. Its text size is passed as a
 * string resource id, not as a number.
 */
@Composable
fun SideBarSignIn(
    focusState: Boolean,
    onClick: () -> Unit = {},
) {

    AnimatedVisibility(
        visible = focusState,
        modifier = Modifier.padding(0.dp),
        enter = fadeIn(tween(500, 250)),
        exit = ExitTransition.None
    ) {
        if (focusState)
            NamaIconButton(
                buttonText = "ورود",
                buttonClick = onClick,
                icon = painterResource(id = R.drawable.ic_signin),
                iconDescription = "Sign in",
                textColor = colorResource(id = R.color.color_fonts_50),
                buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
                focusedTextColor = colorResource(id = R.color.color_fonts_900),
                focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
                textSize = R.string.font_size_h4,
                iconSize = 32f,
            )
    }
}

/**
 * Works the same way as SideBarSignIn, with the same timing, colours and drawable, but with a
 * different label, description and click handler.
 */
@Composable
fun SideBarSignOut(
    focusState: Boolean,
    onClick: () -> Unit = {},
) {

    AnimatedVisibility(
        visible = focusState,
        modifier = Modifier.padding(0.dp),
        enter = fadeIn(tween(500, 250)),
        exit = ExitTransition.None
    ) {
        if (focusState)
            NamaIconButton(
                buttonText = "خروج",
                buttonClick = onClick,
                icon = painterResource(id = R.drawable.ic_signin),
                iconDescription = "Sign out",
                textColor = colorResource(id = R.color.color_fonts_50),
                buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
                focusedTextColor = colorResource(id = R.color.color_fonts_900),
                focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
                textSize = R.string.font_size_h4,
                iconSize = 32f,
            )
    }
}

/**
 * Draws one sidebar entry. The caller's focusState controls layout: alignment, vertical padding,
 * whether the text label shows, and icon width. The entry's own focus controls the highlight
 * background and the icon and text colour. The selected flag only has a visible effect while
 * focusState is false.
 */
@Composable
fun SideBarItem(
    icon: Painter,
    text: String,
    focusedIconColor: Color,
    focusedBgColor: Color,
    unFocusedIconColor: Color,
    unFocusedBgColor: Color,
    focusState: Boolean,
    selected: Boolean = false,
    onFocusChange: () -> Unit = {},
    onClick: () -> Unit = {},
    focusable: Boolean,
) {
    // Neither remember call has a key, so these hold the unfocused colours passed on the first
    // composition. After that, only onFocusChanged changes them.
    val iconColor = remember {
        mutableStateOf(
            unFocusedIconColor
        )
    }
    val bgColor = remember {
        mutableStateOf(
            unFocusedBgColor
        )
    }
    // Starts at 0, so the gradient background stays invisible until this entry itself gains focus.
    var alpha: Float by remember { mutableStateOf(0f) }
    val focusedWidth = 32f


    val sideBarWidth by animateFloatAsState(
        targetValue = if (focusState) focusedWidth else 72f
    )

    // The gradient runs from unFocusedBgColor to bgColor. Its end corners are rounded by 25
    // percent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(listOf(unFocusedBgColor, bgColor.value)),
                RoundedCornerShape(
                    topEndPercent = 25,
                    bottomEndPercent = 25
                ),
                alpha = alpha
            )
            .padding(
                horizontal = stringResource(R.string.s5).toFloat().pxToDp().dp,
                vertical = if (focusState) stringResource(R.string.s3).toFloat().pxToDp().dp else stringResource(
                    R.string.s5
                ).toFloat()
                    .pxToDp().dp
            )

            .onFocusChanged {
                // Because this modifier sits before focusable in the chain, it observes that
                // focusable's state. Every gain or loss of focus updates the alpha and both colour
                // states together.
                alpha = if (it.isFocused) 1f else 0f
                iconColor.value = if (it.isFocused) focusedIconColor else unFocusedIconColor
                bgColor.value = if (it.isFocused) focusedBgColor else unFocusedBgColor
                // onFocusChange runs only when focus is gained, never when it is lost.
                if (it.isFocused) onFocusChange()

            }
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                enabled = focusable,
                onClick = { onClick() }
            )
            .focusable(enabled = focusable),

        contentAlignment = if (focusState) Alignment.CenterEnd else Alignment.Center,


        ) {


        // The text label sits in a Row whose spacing is the parsed s6 resource. A non-numeric
        // resource string would make toFloat throw.
        Row(
            horizontalArrangement = Arrangement.spacedBy(stringResource(R.string.s6).toFloat().pxToDp().dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(
                visible = focusState,
                enter = fadeIn(animationSpec = tween(500, 125)),
                exit = ExitTransition.None
            ) {
                // The 60 px start padding is converted to dp, so the gap scales with screen
                // density.
                if (focusState) NamaText(
                    text = text,
                    color = iconColor.value,
                    fontWeight = FontWeight.Normal,
                    fontSize = R.string.font_size_h3,
                    modifier = Modifier.padding(start = 60f.pxToDp().dp),
                )
            }
        }

        // For a selected entry while focusState is false, an 82 px circle is drawn behind the
        // icon. RoundedCornerShape(50) rounds every corner by 50 percent, which turns the square
        // into a circle.
        if (selected && !focusState) Box(
            modifier = Modifier
                .size(82f.pxToDp().dp)
                .background(colorResource(R.color.color_bg_10), RoundedCornerShape(50))
        )
        // The icon is 32 px wide when focusState is true and 42 px otherwise. On a selected entry
        // while focusState is false, the tint switches to color_fonts_50 so the icon shows against
        // the circle. In every other case it follows the focus-driven iconColor.
        Icon(
            painter = icon,
            contentDescription = "Homepage",
            modifier = Modifier.width(if (focusState) focusedWidth.pxToDp().dp else 42f.pxToDp().dp),
            tint = if (selected && !focusState) colorResource(R.color.color_fonts_50) else iconColor.value
        )


    }

}
