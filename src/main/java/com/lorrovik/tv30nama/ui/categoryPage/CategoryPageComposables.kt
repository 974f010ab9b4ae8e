/*
 * Renders one focusable, clickable category tile and maps category icon keys to image painters.
 * CategoryItem stacks a stretched thumbnail, a dark overlay and CategoryItemContent inside a
 * fixed-size rounded box, and enlarges the tile while it has focus. It shares selectedItemId in
 * CategoryPageViewModel: gaining focus clears it, and a click stores the item name there before
 * navigating to the archive route built from slug and name. getIcon stands apart from the tile: it
 * builds an SVG-capable Coil ImageLoader and picks a resource by exact string match, with a
 * fallback for unknown keys.
 */
package com.lorrovik.tv30nama.ui.categoryPage

import android.util.Log
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.menu.Category
import com.lorrovik.tv30nama.util.pxToDp

/**
 * Draws one category tile. The isFocused parameter only decides whether the tile asks for focus
 * when it first enters composition. The visual focus state comes from the local focused flag,
 * which onFocusChanged feeds. The enabled flag gates both clicking and focusing, so a disabled
 * tile takes neither.
 */
@Composable
fun CategoryItem(
    item: Category,
    focusChange: (FocusState) -> Unit = {},
    navController: NavController,
    enabled: Boolean,
    isFocused: Boolean,
    viewModel: CategoryPageViewModel

) {
    // Holds the focus state that Compose actually reports, which can differ from the isFocused
    // parameter after the first frame.
    var focused by remember { mutableStateOf(false) }
    // Moves between 1.0 and 1.1 over 300 ms, so a 325-wide tile is drawn about 357.5 wide at full
    // focus. Scale is applied at draw time, so layout size stays the same and neighbouring tiles
    // are not pushed apart.
    val scale by animateFloatAsState(
        targetValue = if (focused) 1.1f else 1.0f,
        animationSpec = TweenSpec(durationMillis = 300)
    )
    // Remembered so the same requester survives recomposition. It sits before focusable in the
    // modifier chain, so it targets that focus node.
    val focusRequester = remember { FocusRequester() }



    // Keyed on the constant true, this runs once when the tile enters composition, and later
    // changes to isFocused do not run it again. It runs after composition, once the modifier chain
    // below has attached focusRequester.
    LaunchedEffect(key1 = true){
        if (isFocused){
            Log.e("ArchiveItemFrame", "get focus")
            focusRequester.requestFocus()
        }
    }

    // Modifier order matters here. focusRequester and onFocusChanged come before focusable, so
    // they bind to and observe that focus target. clip follows the size modifiers, so its 17
    // percent corners are taken from the shorter side, the height. A click stores item.name as the
    // selection and then navigates: slug "drama" and name "Drama" give
    // "archive_screen/drama/Drama". With a null indication there is no press ripple, so the scale
    // change is the only visual feedback.
    Box(
        modifier = Modifier
            .focusRequester(focusRequester)
            .scale(scale)
            .padding(vertical = pxToDp(16f).dp)
            .width(pxToDp(325f).dp)
            .height(pxToDp(169f).dp)
            .clip(RoundedCornerShape(17))
            .onFocusChanged {
                // Mirrors real focus so the scale animation follows it, including when focus
                // leaves.
                focused = it.isFocused
                if (it.isFocused) {
                    // Any tile that gains focus clears the shared selection, and only a click sets
                    // it again. The view model therefore holds a name only from a click until the
                    // next focus gain.
                    viewModel.selectedItemId.value = null
                }
                // The caller's callback runs after the local flag and the view model are updated,
                // and it receives every change, losses included.
                focusChange(it)
            }
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    viewModel.selectedItemId.value = item.name
                    navController.navigate("archive_screen/${item.slug}/${item.name}")

                },
                enabled = enabled
            )
            .focusable(enabled = enabled),

        contentAlignment = Alignment.Center
    )
    {
        // Context used by the image request builder below.
        val context = LocalContext.current
        // Rebuilt on each recomposition from the jpg thumb of the category. Crossfade fades the
        // image in once it has loaded.
        val imageRequest = ImageRequest.Builder(context)
            .data(item.image.jpg.thumb)
            .crossfade(true)
            .build()
        // matchParentSize gives the image the box's size without affecting the box's measurement.
        // FillBounds stretches the thumbnail to that size and ignores its aspect ratio.
        AsyncImage(
            modifier = Modifier.matchParentSize(),
            model = imageRequest,
            contentScale = ContentScale.FillBounds,
            contentDescription = "Item Thumbnail"

        )

        // Drawn after the image, this 70 percent black layer darkens the thumbnail beneath the
        // content placed on top.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color(0f, 0f, 0f, 0.7f))
        )

        // Centred in the box by contentAlignment, this column holds a single entry.
        LazyColumn(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // The only entry. Its look comes entirely from CategoryItemContent.
            item {
                CategoryItemContent(item)
            }
        }
    }
}


/**
 * Resolves a category icon key to a painter. Matching is exact and case-sensitive, so "Drama" or
 * any unlisted key falls to the else branch, which uses the same resource as "new-releases".
 * Several keys share a resource: "miniseries" and "short" both use ic_puzzle_piece, and "series"
 * and "live-action" both use ic_film_slate. "suggested" is the only key loaded from R.drawable
 * instead of R.raw. Each branch is its own call site of rememberAsyncImagePainter, so different
 * keys keep separate remembered painters.
 */
@Composable
fun getIcon(icon: String): AsyncImagePainter {
    // Context from the current composition, used to build the image loader.
    val context = LocalContext.current

    // Create an ImageLoader with the SVG decoder
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // Registers Coil's SVG decoder, so that SVG data in the resources can be decoded into
            // painters by this loader.
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()

    // Return the appropriate AsyncImagePainter based on the icon string
    return when (icon) {
        "new-releases" -> rememberAsyncImagePainter(
            model = R.raw.ic_broadcast,
            imageLoader = imageLoader
        )
        "talk-show" -> rememberAsyncImagePainter(
            model = R.raw.chat_circle,
            imageLoader = imageLoader
        )

        "coming-soon" -> rememberAsyncImagePainter(
            model = R.raw.ic_megaphone,
            imageLoader = imageLoader
        )

        "action" -> rememberAsyncImagePainter(
            model = R.raw.crosshair,
            imageLoader = imageLoader
        )

        "reality-tv" -> rememberAsyncImagePainter(
            model = R.raw.aperture,
            imageLoader = imageLoader
        )

        "comedy" -> rememberAsyncImagePainter(
            model = R.raw.mask_happy,
            imageLoader = imageLoader
        )

        "theatre" -> rememberAsyncImagePainter(
            model = R.raw.ticket,
            imageLoader = imageLoader
        )

        "stand-up-comedy" -> rememberAsyncImagePainter(
            model = R.raw.hands_clapping,
            imageLoader = imageLoader
        )

        "family" -> rememberAsyncImagePainter(
            model = R.raw.users_four,
            imageLoader = imageLoader
        )

        "horror" -> rememberAsyncImagePainter(
            model = R.raw.ghost,
            imageLoader = imageLoader
        )

        "film-noir" -> rememberAsyncImagePainter(
            model = R.raw.detective,
            imageLoader = imageLoader
        )

        "fantasy" -> rememberAsyncImagePainter(
            model = R.raw.sparkle,
            imageLoader = imageLoader
        )

        "movies" -> rememberAsyncImagePainter(
            model = R.raw.ic_film_strip,
            imageLoader = imageLoader
        )

        "sci-fi" -> rememberAsyncImagePainter(
            model = R.raw.flying_saucer,
            imageLoader = imageLoader
        )

        "series" -> rememberAsyncImagePainter(
            model = R.raw.ic_film_slate,
            imageLoader = imageLoader
        )

        "sitcom" -> rememberAsyncImagePainter(
            model = R.raw.coffee,
            imageLoader = imageLoader
        )

        "ceremony" -> rememberAsyncImagePainter(
            model = R.raw.ic_confetti,
            imageLoader = imageLoader
        )

        "adventure" -> rememberAsyncImagePainter(
            model = R.raw.map_trifold,
            imageLoader = imageLoader
        )

        "superhero" -> rememberAsyncImagePainter(
            model = R.raw.lightning,
            imageLoader = imageLoader
        )

        "educational" -> rememberAsyncImagePainter(
            model = R.raw.graduation_cap,
            imageLoader = imageLoader
        )

        "miniseries" -> rememberAsyncImagePainter(
            model = R.raw.ic_puzzle_piece,
            imageLoader = imageLoader
        )

        "war" -> rememberAsyncImagePainter(
            model = R.raw.sword,
            imageLoader = imageLoader
        )

        "news" -> rememberAsyncImagePainter(
            model = R.raw.newspaper,
            imageLoader = imageLoader
        )

        "biography" -> rememberAsyncImagePainter(
            model = R.raw.ic_user_square,
            imageLoader = imageLoader
        )

        "anime" -> rememberAsyncImagePainter(
            model = R.raw.ic_flower_lotus,
            imageLoader = imageLoader
        )

        "crime" -> rememberAsyncImagePainter(
            model = R.raw.fingerprint,
            imageLoader = imageLoader
        )

        "drama" -> rememberAsyncImagePainter(
            model = R.raw.mask_sad,
            imageLoader = imageLoader
        )

        "magic" -> rememberAsyncImagePainter(
            model = R.raw.magic_wand,
            imageLoader = imageLoader
        )

        "music" -> rememberAsyncImagePainter(
            model = R.raw.music_note,
            imageLoader = imageLoader
        )

        "short" -> rememberAsyncImagePainter(
            model = R.raw.ic_puzzle_piece,
            imageLoader = imageLoader
        )

        "sport" -> rememberAsyncImagePainter(
            model = R.raw.soccer_ball,
            imageLoader = imageLoader
        )

        "wuxia" -> rememberAsyncImagePainter(
            model = R.raw.yin_yang,
            imageLoader = imageLoader
        )

        "suggested" -> rememberAsyncImagePainter(
            model = R.drawable.ic_star,
            imageLoader = imageLoader
        )

        "documentary" -> rememberAsyncImagePainter(
            model = R.raw.video_camera,
            imageLoader = imageLoader
        )

        "opera-ballet" -> rememberAsyncImagePainter(
            model = R.raw.piano_keys,
            imageLoader = imageLoader
        )

        "history" -> rememberAsyncImagePainter(
            model = R.raw.ic_books,
            imageLoader = imageLoader
        )

        "concert" -> rememberAsyncImagePainter(
            model = R.raw.ic_microphone_stage,
            imageLoader = imageLoader
        )

        "game-show" -> rememberAsyncImagePainter(
            model = R.raw.television,
            imageLoader = imageLoader
        )

        "animation" -> rememberAsyncImagePainter(
            model = R.raw.ic_finn_the_human,
            imageLoader = imageLoader
        )

        "western" -> rememberAsyncImagePainter(
            model = R.raw.cactus,
            imageLoader = imageLoader
        )

        "cooking-food" -> rememberAsyncImagePainter(
            model = R.raw.pizza,
            imageLoader = imageLoader
        )

        "live-action" -> rememberAsyncImagePainter(
            model = R.raw.ic_film_slate,
            imageLoader = imageLoader
        )

        "romance" -> rememberAsyncImagePainter(
            model = R.raw.wine,
            imageLoader = imageLoader
        )

        "musical" -> rememberAsyncImagePainter(
            model = R.raw.equalizer,
            imageLoader = imageLoader
        )

        "thriller" -> rememberAsyncImagePainter(
            model = R.raw.knife,
            imageLoader = imageLoader
        )

        "mystery" -> rememberAsyncImagePainter(
            model = R.raw.brain,
            imageLoader = imageLoader
        )

        else -> rememberAsyncImagePainter(
            model = R.raw.ic_broadcast, // Default icon for unknown categories
            imageLoader = imageLoader
        )

    }
}
