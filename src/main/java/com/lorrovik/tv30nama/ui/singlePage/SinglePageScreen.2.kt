package com.lorrovik.tv30nama.ui.singlePage

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

// Focusable play button; when a season is given, a season/episode label
// is shown below the play icon.
@Composable
fun SinglePlayButton(
    allowFocus: Boolean,
    focusRequester: FocusRequester,
    onClick: () -> Unit = SinglePageScreenSinglePlayButtonClosure,
    season: Int? = null,
    episode: Int? = null
) {
    val context = LocalContext.current
    // A new loader is built on each recomposition. The SVG decoder is needed because the play icon
    // is a raw SVG resource.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }.crossfade(true).build()
    var isFocused by remember { mutableStateOf(false) }
    val animatedTintColor by animateColorAsState(
        if (isFocused) Color(0xFFFF2D2D) else Color.White
    )
    // Background alpha goes from 0.25 when unfocused to 1 when focused, so the circle behind the
    // icon turns solid white.
    val animatedTransparency by animateFloatAsState(
        if (isFocused) 1f else 0.25f
    )
    // Keyed on a constant, so focus is requested once when this enters composition, not on every
    // recomposition. The focusRequester must be attached by the modifier below before this runs,
    // which holds because effects run after the first composition.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Focus and clicks live on the Column, so the icon and the season label act as one target.
        // allowFocus only disables clicking; the Column can still take focus and animate.
        Column(
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // This flag drives both animations, so the tint and background fade follow
                    // focus rather than clicks.
                    isFocused = it.isFocused
                }
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    enabled = allowFocus,
                    onClick = {
                        onClick()
                    }
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // RoundedCornerShape(100) is 100 percent corners, making a circle. Size is 150px with
            // 25px padding, leaving a 100px icon area.
            Image(
                painter = rememberAsyncImagePainter(
                    model = R.raw.play_fill, imageLoader = imageLoader
                ),
                contentDescription = "Play Video",
                modifier = Modifier
                    .background(
                        color = Color(1f, 1f, 1f, animatedTransparency),
                        shape = RoundedCornerShape(100)
                    )
                    .size(150f.pxToDp().dp)
                    .padding(25f.pxToDp().dp),
                colorFilter = ColorFilter.tint(animatedTintColor)
            )
            // The label depends only on season; if episode is null, the label reads as "S2Enull"
            // for season 2.
            if (season != null) {
                Spacer(
                    modifier = Modifier.height(36f.pxToDp().dp)
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // For season 2, episode 5 this shows "S2E5".
                    NamaText(
                        text = "S${season}E${episode}",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = R.string.font_size_h3
                    )
                    Spacer(
                        modifier = Modifier.width(10f.pxToDp().dp)
                    )
                    NamaText(
                        fontWeight = FontWeight.Bold,
                        fontSize = R.string.font_size_h3,
                        color = Color.White,
                        text = "تماشا"
                    )
                }
            }
        }
    }
}

// Shown instead of the play button without a session: the sign-in icon with its label, leading to
// the login screen.
@Composable
fun SingleLoginButton(
    allowFocus: Boolean,
    focusRequester: FocusRequester,
    onClick: () -> Unit = SinglePageScreenSingleLoginButtonClosure
) {
    var isFocused by remember { mutableStateOf(false) }
    val animatedTintColor by animateColorAsState(
        if (isFocused) Color(0xFFFF2D2D) else Color.White
    )
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused }
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    enabled = allowFocus,
                    onClick = onClick
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_signin),
                contentDescription = "Login",
                modifier = Modifier.size(100f.pxToDp().dp),
                colorFilter = ColorFilter.tint(animatedTintColor)
            )
            Spacer(
                modifier = Modifier.height(36f.pxToDp().dp)
            )
            NamaText(
                text = "ورود",
                color = animatedTintColor,
                fontWeight = FontWeight.Bold,
                fontSize = R.string.font_size_h3
            )
        }
    }
}
