package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.FocusableIcon
import com.lorrovik.tv30nama.util.pxToDp
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter

// Center playback controls of the video player: the seek-backward, play/pause and
// seek-forward icons, laid out in a row and bound to the player view model.
@Composable
fun VideoPlayerCenterControls(
    playerViewModel: VideoPlayerViewModel,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    val context = LocalContext.current

    // A new ImageLoader is built on every recomposition; the SVG decoder is needed because the
    // R.raw icons are loaded as SVG.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()

    // The observed value is discarded; the call only subscribes this composable to isMovie, so a
    // change in it triggers recomposition and re-reads isPlaying.
    playerViewModel.isMovie.observeAsState(false)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(pxToDp(200f).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val painterBackward = rememberAsyncImagePainter(
            model = R.raw.rewind,
            imageLoader = imageLoader
        )

        val painterBackwardFill = rememberAsyncImagePainter(
            model = R.raw.rewind_fill,
            imageLoader = imageLoader
        )

        FocusableIcon(
            painter = painterBackward,
            focusedIcon = painterBackwardFill,
            enabled = enabled,
            contentDescription = "Seek Backward",
            tint = Color.White,
            onClick = { playerViewModel.seekBackwardPlayer() }
        )

        // isPlaying is observed, so the play/pause icon changes as playback starts or stops.
        val isPlaying = playerViewModel.isPlaying.observeAsState().value == true
        val painterPlay = if (isPlaying)
            rememberAsyncImagePainter(
                model = R.raw.pause,
                imageLoader = imageLoader
            )
        else
            rememberAsyncImagePainter(
                model = R.raw.play,
                imageLoader = imageLoader
            )

        // The filled variant follows the same isPlaying check as painterPlay, so the focused and
        // unfocused icons always show the same action.
        val painterPlayFill = if (isPlaying)
            rememberAsyncImagePainter(
                model = R.raw.pause_fill,
                imageLoader = imageLoader
            )
        else
            rememberAsyncImagePainter(
                model = R.raw.play_fill,
                imageLoader = imageLoader
            )

        // Only this icon gets the focus requester, so it is the initial focus target when the
        // controls open.
        FocusableIcon(
            modifier = Modifier.focusRequester(playerViewModel.playFocusRequester),
            painter = painterPlay,
            focusedIcon = painterPlayFill,
            enabled = enabled,
            selected = true,
            contentDescription = "Play/Pause",
            tint = Color.White,
            onClick = { playerViewModel.togglePlay() }
        )

        val painterForward = rememberAsyncImagePainter(
            model = R.raw.fast_forward,
            imageLoader = imageLoader,
        )

        val painterForwardFill = rememberAsyncImagePainter(
            model = R.raw.fast_forward_fill,
            imageLoader = imageLoader
        )

        FocusableIcon(
            painter = painterForward,
            focusedIcon = painterForwardFill,
            enabled = enabled,
            contentDescription = "Seek Forward",
            tint = Color.White,
            onClick = { playerViewModel.seekForwardPlayer() }
        )
    }

    // Keyed on a constant, this runs once when the controls enter composition: focus goes to
    // play/pause, then the view model is told the button exists, after the focusRequester modifier
    // has been attached.
    LaunchedEffect(true) {
        playerViewModel.playFocusRequester.requestFocus()
        playerViewModel.playButtonInitialized = true
    }
}

@Composable
fun PlayerControlsIcon(icon: ImageVector, contentDescription: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Fixed at 50 by 50 dp with a transparent zero-width border, so only the icon is visible and
    // the shape affects only the touch ripple.
    OutlinedIconButton(
        modifier = modifier
            .height(50.dp)
            .width(50.dp),
        shape = RoundedCornerShape(pxToDp(400f)),
        border = BorderStroke(0.dp, Color.Transparent),
        colors = IconButtonDefaults.outlinedIconButtonColors(
            containerColor = Color.Transparent,
            contentColor = Color.White
        ),
        onClick = onClick
    ) { 
        Icon(
            modifier = Modifier
                .background(Color.Transparent),
            imageVector = icon,
            tint = Color.LightGray.copy(alpha = 0.8f),
            contentDescription = contentDescription
        )
    }
}

@Composable
fun CustomStyledPlayerControlsIcon(modifier: Modifier = Modifier, iconPainter: Int, shadowColor: Color, lightPaint: Color, darkPaint: Color, contentDescription: String, iconDimension: Float, onClick: () -> Unit) {
    val context = LocalContext.current

    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()

    val painter = rememberAsyncImagePainter(
        model = iconPainter,
        imageLoader = imageLoader
    )

    // The GPUImage here is given a filter but never an input image, so the inverted bitmap does
    // not come from painter; it is rebuilt on every recomposition.
    val invertColorMatrix = GPUImageColorInvertFilter()
    val gpuImage = GPUImage(context)
    gpuImage.setFilter(invertColorMatrix)
    val invertedIcon = gpuImage.bitmapWithFilterApplied

    // The inverted bitmap is the focused icon, while the unfocused icon is tinted lightPaint.
    val painterInverted = BitmapPainter(invertedIcon.asImageBitmap())

    FocusableIcon(
        modifier = modifier,
        painter = painter,
        focusedIcon = painterInverted,
        contentDescription = contentDescription,
        size = iconDimension,
        tint = lightPaint,
        onClick = onClick
    )
}

/**
 * isSelected defaults to false, so only an item built with true is marked as chosen.
 */
data class MenuItem(
    val icon: Int,
    val label: String,
    val isSelected: Boolean = false
)

val LocalGlyphIconFontFamily =
    androidx.compose.ui.text.font.FontFamily(
        listOf(androidx.compose.ui.text.font.Font(R.font.glyph_icons_ios16))
    )

/**
 * "icon_next_episode" appears twice, so index lookups and position-based matching must allow for
 * the repeat.
 */
val dirs = listOf(
    "icon_next_episode",
    "icon_subtitle_setting",
    "icon_player_setting",
    "icon_speed_adjust",
    "icon_screen_capture",
    "icon_screen_ratio",
    "icon_next_episode",
    "icon_aspect_ratio_zoom",
    "icon_recover_defaults",
    "icon_switch_resolution",
    "icon_lock"
)
