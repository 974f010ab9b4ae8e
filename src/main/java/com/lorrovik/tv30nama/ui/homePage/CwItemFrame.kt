/*
 * Lets a continue-watching card be focused from outside, open on click and close when focus
 * leaves. A true isFocused from the caller moves focus onto the card. The card's own focus drives
 * its scale, shadow colour and z-order, and is forwarded through focusChange. A click sets isOpen,
 * which reveals the play and trash buttons; losing focus from both the card and its buttons clears
 * it. The buttons act through CwItemPlayClick and CwItemDismissClick with the same view model and
 * item.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.composables.coloredShadow
import com.lorrovik.tv30nama.util.pxToDp
import androidx.navigation.NavController

// Draws one continue-watching card with its focus, scale and colour animations, its
// cover image, the play and trash buttons and its title texts.
@Composable
fun CwItemFrame(
    focusChange: (FocusState) -> Unit = {},
    item: Post,
    navController: NavController,
    enabled: Boolean,
    viewModel: HomePageViewModel,
    onDismiss: () -> Unit = {},
    index : Int,
    isFocused : Boolean,
    prevItem: String? = null,
    nextItem: String? = null,
) {
    // Used by the cover and poster image requests.
    val context = LocalContext.current
    // Remembered, so the requester that the effect uses stays the one attached by the modifier
    // below.
    val focusRequester = remember { FocusRequester() }

    // Keyed on isFocused, so focus is requested on first composition with true and on each change
    // to true, not on every recomposition.
    LaunchedEffect(isFocused) {
        if (isFocused) focusRequester.requestFocus()
    }
    // True only while the card itself holds focus. When one of its buttons takes focus this turns
    // false, so the card shrinks back while staying open.
    var focused by remember { mutableStateOf(false) }
    // Whether the buttons are shown. It also enables them, so hidden buttons take no clicks.
    var isOpen by remember { mutableStateOf(false) }

    // 1.12 when focused, so a 650-wide card grows to about 728 wide over 200 ms; the layout size
    // does not change.
    val scale by animateFloatAsState(
        targetValue = if (focused) 1.12f else 1f,
        tween(200)
    )
    // Passed to CwItemDismissClick, and cancelled when the card leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The shadow fades from transparent to white over 300 ms, so unfocused cards show none.
    val color by animateColorAsState(
        targetValue = if (focused) Color.White else Color.Transparent,
        tween(300)
    )

    // Padding comes before width, so each card takes 650 plus 25 on either side, in pxToDp units.
    // The shadow, scale, click area and background cover only the 650 by 311 part. zIndex lifts
    // the focused card above its siblings, so its scaled edges are not covered. The click has no
    // ripple, and enabled false keeps it from opening the buttons.
    Box(
        modifier = Modifier
            .focusRequester(focusRequester)
            .padding(horizontal = pxToDp(25f).dp)
            .width(pxToDp(650f).dp)
            .height(pxToDp(311f).dp)
            .onFocusChanged {
                focused = it.isFocused
                // hasFocus also counts the buttons inside, so moving focus to play or trash keeps
                // the buttons open.
                if (!it.hasFocus) isOpen = false
                // Forwarded on every change, both gaining and losing focus.
                focusChange(it)
            }
        .coloredShadow(
                color = color,
            alpha = 0.1f,
            shadowRadius = 20.dp,
            borderRadius = 25.dp
        )
            .scale(scale)
            .zIndex(if (focused) 1f else 0f)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                enabled = enabled,
            ) {
                // The first click only opens the buttons. The play button then takes the focus, so
                // later clicks go to the play and trash buttons.
                isOpen = true
            }
            .background(
                color = Color(0xff2a2a2a),
                shape = RoundedCornerShape(15)
            ), contentAlignment = Alignment.Center) {
        // Stretched to the card's bounds whatever its shape. While it loads, or when any part of
        // the cover path is null, the grey background shows.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(item.image?.cover?.jpg)
                .crossfade(true)
                .build(),
            contentDescription = "Item Cover",
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(7)),
            contentScale = ContentScale.FillBounds,

        )
        // An 80% black layer over the cover keeps the white texts readable, and its 7% corners
        // match the cover's.
        Row(
            Modifier
                .fillMaxSize()
                .background(
                    color = Color(0f, 0f, 0f, 0.8f),
                    shape = RoundedCornerShape(7)
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // On opening, the column widens at once and its content fades in after 300 ms. On
            // closing, the content fades out first and the width shrinks after 300 ms.
            AnimatedVisibility(
                visible = isOpen,
                enter = fadeIn(
                    animationSpec = tween(delayMillis = 300),
                    initialAlpha = 0f
                ) + expandHorizontally(),
                exit = fadeOut(
                    targetAlpha = 0f
                ) + shrinkHorizontally(
                    animationSpec = tween(delayMillis = 300),
                )
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both buttons are disabled as soon as isOpen turns false, even while the exit
                    // animation still shows them.
                    PlayButton(
                        season = item.data?.season,
                        episode = item.data?.episode,
                        onClick = CwItemPlayClick(viewModel, item, navController),
                        enabled = isOpen
                    )
                    // The dismiss request is launched and onDismiss runs at once, without waiting
                    // for the server.
                    TrashButton(
                        onClick = CwItemDismissClick(coroutineScope, onDismiss, item, viewModel),
                        enabled = isOpen
                    )
                }
            }
            // Fixed at 250 wide between the buttons and the poster. Each text below is drawn only
            // when its value is non-null.
            Column(
                modifier = Modifier.width(pxToDp(250f).dp),
                verticalArrangement = Arrangement.spacedBy(pxToDp(10f).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item.title?.english?.let {
                    NamaText(
                        text = it,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = R.string.font_size_h4
                    )
                }
                item.title?.local?.let {
                    NamaText(
                        text = it,
                        color = Color(0xffa1a1a1),
                        fontWeight = FontWeight.Normal,
                        fontSize = R.string.font_size_h5
                    )
                }
                item.data?.season?.let {
                    NamaText(
                        text = "فصل $it قسمت ${item.data?.episode}",
                        color = Color.White,
                        fontWeight = FontWeight.Normal,
                        fontSize = R.string.font_size_h4
                    )
                }
                // display_time is shown as given, with no formatting here.
                item.data?.display_time?.let {
                    NamaText(
                        text = it,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = R.string.font_size_h4
                    )
                }
            }
            // Fit keeps the poster's aspect ratio inside 169 by 252, unlike the stretched cover.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item.image?.poster?.jpg?.big)
                    .crossfade(true)
                    .build(),
                contentDescription = "ItemPoster",
                modifier = Modifier.width(pxToDp(169f).dp).height(pxToDp(252f).dp).clip(
                    RoundedCornerShape(
                        7
                    )
                ),
                contentScale = ContentScale.Fit
            )
        }
    }
}
