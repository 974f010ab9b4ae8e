/*
 * Shows one archive category as a television-friendly browse page. On first composition it asks
 * ArchivePageViewModel to load the category named by slug, then redraws from the view model's
 * observed posts, selected sort label, empty flag and grid state. A header shows the category icon
 * from getIcon and the given name, a row of buttons starts a re-sort through ApplySortOrder, and a
 * six-column grid builds each card through ArchiveGridItemContent. ItemFrame is a poster card that
 * grows, lifts and glows while focused, can pull focus on its first composition, and navigates to
 * the single-title route when clicked.
 */
package com.lorrovik.tv30nama.ui.archivePage

import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.archive.Post
import com.lorrovik.tv30nama.ui.composables.NamaButton
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.composables.RatingIconItemFrame
import com.lorrovik.tv30nama.ui.composables.SeasonText
import com.lorrovik.tv30nama.ui.composables.coloredShadow
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.launch

/**
 * Draws the page from view model state alone: the grid, the loading text and the "nothing found"
 * text are chosen only by the empty and posts values. The slug is used three times: to load, to
 * pick the header icon and to re-sort.
 */
@Composable
fun ArchivePageScreen(
    viewModel: ArchivePageViewModel = hiltViewModel(),
    name: String,
    slug: String,
    navController: NavHostController
) {
    // This scope belongs to the composition, so sort coroutines launched from the buttons are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The constant key runs the load once per entry into composition, not on every recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.archive(slug)
    }
    // The grid state is read from the view model rather than remembered here, so it lasts as long
    // as the view model does and not only as long as this composable.
    val listState = viewModel.listState.collectAsState()
    val postsState = viewModel.posts.observeAsState()
    val posts = postsState.value
    // The selected label is compared with each button's label text, so the view model must store
    // exactly one of the strings in sortByList for a button to show as selected.
    val selectedSortBy = viewModel.selectedSortby.observeAsState().value
    val empty = viewModel.empty.observeAsState().value
    // Safe-area insets come from string resources in pixels and are converted with pxToDp. Start,
    // end and bottom are truncated to whole dp by toInt while top keeps its fraction; for example,
    // 12.7 gives 12 dp on the sides and 12.7 dp on top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = pxToDp(stringResource(id = R.string.tv_safe_x).toFloat()).toInt().dp,
                top = pxToDp(stringResource(id = R.string.tv_safe_y).toFloat()).dp,
                end = pxToDp(stringResource(id = R.string.tv_safe_x).toFloat()).toInt().dp,
                bottom = pxToDp(stringResource(id = R.string.tv_safe_y).toFloat()).toInt().dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight takes all the width the icon and name leave over, so the red bar
            // stretches up to them. RoundedCornerShape(100) rounds it into a pill.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 30.dp)
                    .background(color = Color(0xFFD24040), shape = RoundedCornerShape(100))
                    .height(5.dp)
            )
            // The white tint replaces the colours of every icon getIcon returns, so all category
            // icons look the same in the header.
            Image(
                painter = getIcon(slug),
                contentDescription = "Icon",
                modifier = Modifier.size(pxToDp(50f).dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
            Spacer(modifier = Modifier.width(5.dp))
            NamaText(
                text = name,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = R.string.font_size_h1
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each label's text is also the sort key: it is matched against selectedSortby and
            // passed as-is to ApplySortOrder.
            val sortByList = listOf(
                "همه",
                "بروز شده",
                "سال تولید",
                "محبوب ترین",
                "امتیاز IMDb",
                "امتیاز 30نما"
            )
            // The labels are emitted from last to first, so the first entry in sortByList is the
            // last child placed in the row.
            sortByList.reversed().forEach { sortBy ->
                val selected = selectedSortBy == sortBy
                NamaButton(
                    buttonText = sortBy,
                    textColor = colorResource(id = R.color.color_fonts_50),
                    buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
                    focusedTextColor = colorResource(id = R.color.color_fonts_900),
                    focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
                    selected = selected,
                    textSize = R.string.font_size_h5,
                    buttonClick = {
                        coroutineScope.launch(block = ApplySortOrder(viewModel, sortBy, slug))
                    },
                )
            }
        }
        // Because empty is a nullable Boolean, only an explicit false shows content. A null value,
        // as before the LiveData holds anything, falls through to the "nothing found" text just
        // like true.
        if (empty == false) {
            if (posts != null) {
                // Six fixed columns with spacing converted from pixels. Each item's content comes
                // from ArchiveGridItemContent, which receives the whole posts list and the view
                // model and is then called with the grid item scope and the index.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(6),
                    modifier = Modifier.padding(top = pxToDp(16f).dp),
                    state = listState.value,
                    contentPadding = PaddingValues(
                        top = pxToDp(40f).dp,
                        bottom = pxToDp(50f).dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(pxToDp(38f).dp)
                ) {
                    // The last focused card takes focus again on return; focus near the end loads
                    // the next page.
                    itemsIndexed(posts) { index, _ ->
                        ArchiveGridItemContent(
                            posts, viewModel, navController, coroutineScope, slug, listState, postsState
                        )(this, index)
                    }
                }
            } else {
                // Shown while the view model reports results but the posts list has not arrived
                // yet.
                NamaText(
                    text = "در حال بارگذاری...",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = R.string.font_size_h1,
                    modifier = Modifier.padding(top = 50.dp)
                )
            }
        } else {
            // Shown when empty is true or still null.
            NamaText(
                text = "هیچ عنوانی یافت نشد.",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = R.string.font_size_h1,
                modifier = Modifier.padding(top = 50.dp)
            )
        }
    }

}

/**
 * The caller only affects focus through isFocused and reads it through focusChange. The grow, glow
 * and z-order animations run from this card's own isItemFocused state, which onFocusChanged keeps
 * in step.
 */
@Composable
fun ItemFrame(
    modifier: Modifier = Modifier,
    focusChange: (FocusState) -> Unit = {},
    item: Post? = null,
    showLiked: Boolean? = false,
    navController: NavController,
    isFocused: Boolean
) {
    // Local, remembered state drives the animations, so each card animates on its own, whatever
    // the caller does with focusChange.
    val isItemFocused = remember { mutableStateOf(false) }
    // A focused card scales to 1.17 times its size over 200 ms; for example, the 256.8 px wide
    // card becomes about 300.5 px wide.
    val upSize by animateFloatAsState(
        targetValue = if (isItemFocused.value) 1.17f else 1f,
        animationSpec = tween(
            durationMillis = 200
        )
    )
    // The shadow colour fades between transparent and white over 300 ms, a little slower than the
    // scale.
    val bgColor by animateColorAsState(
        targetValue = if (isItemFocused.value) Color.White else Color.Transparent,
        animationSpec = tween(
            durationMillis = 300
        )
    )
    val requester = remember { FocusRequester() }
    // The constant key means focus is requested only on the first composition. A later change of
    // isFocused to true does not move focus.
    LaunchedEffect(key1 = true) {
        if (isFocused) {
            Log.e("ArchiveItemFrame", "get focus")
            requester.requestFocus()
        }
    }
    // focusRequester and onFocusChanged come before clickable, which makes the card focusable.
    // That places them ahead of the focus target they request and observe. The shadow comes before
    // scale, so the glow grows with the card, and zIndex 1 draws the enlarged card over its
    // neighbours.
    Column(
        modifier = Modifier
            .focusRequester(requester)
            .padding(
                horizontal = pxToDp(27.5f).dp,
                vertical = 0.dp,
            )
            .width(pxToDp(256.8f).dp)
            .height(pxToDp(468f).dp)
            .onFocusChanged {
                // The local flag is updated before the caller's callback, so the animations react
                // even when the caller ignores the event.
                isItemFocused.value = it.isFocused
                focusChange.invoke(it)
            }.coloredShadow(color = bgColor, 0.1f, 20.dp, 25.dp)
            .scale(upSize)
            .zIndex(if (isItemFocused.value) 1f else 0f)
            .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                // The route is built from the post id. A null item yields the text "null" as the
                // id.
                navController.navigate("single_page/${item?.id}")
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .height(pxToDp(382.8f).dp)
                .width(pxToDp(256.8f).dp),
            contentAlignment = Alignment.TopStart
        ) {//parent box
            // Loads the large JPEG poster, fading it in, and stretches it to the exact box size
            // with FillBounds, so posters with other aspect ratios are distorted rather than
            // cropped.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(item?.image?.poster?.jpg?.big)
                    .crossfade(true).build(),
                contentDescription = "ItemPoster",
                modifier = Modifier
                    .height(pxToDp(382.8f).dp)
                    .width(pxToDp(256.8f).dp)
                    .clip(RoundedCornerShape(7)),
                contentScale = ContentScale.FillBounds,
            )
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This column takes weight 1, which pushes the liked badge below it to the bottom
                // of the poster. For each rating, a null score becomes the text "null", which is
                // not empty, so the first branch runs, gives null and let shows no icon. An empty
                // score text instead shows 6.9f.
                Column(
                    modifier = Modifier
                        .padding(start = pxToDp(8f).dp, top = pxToDp(14f).dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(pxToDp(stringResource(id = R.string.s3).toFloat()).dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    (if (item?.score?.imdb?.score.toString().isNotEmpty()) item?.score?.imdb?.score?.toFloat() else 6.9f)?.let {
                        RatingIconItemFrame(
                            it,
                            painterResource(id = R.drawable.imdb)
                        )
                    }
                    (if (item?.score?.get30nama?.score.toString().isNotEmpty()) item?.score?.get30nama?.score?.toFloat() else 6.9f)?.let {
                        RatingIconItemFrame(
                            it,
                            painterResource(R.drawable.cinama)
                        )
                    }
                }
                // A null showLiked counts as false, so the heart badge appears only for an
                // explicit true.
                if (showLiked == true) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                end = pxToDp(12f).dp,
                                bottom = pxToDp(18f).dp
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End,
                    ) {
                        // A 40 px translucent grey circle sits under a 24 px tinted heart, centred
                        // in the same box and placed at the poster's bottom-right by the End
                        // alignment and padding.
                        Box(
                            modifier = Modifier.size(pxToDp(40f).dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .background(
                                        Color(
                                            0.38f,
                                            0.38f,
                                            0.38f,
                                            0.8f
                                        ), RoundedCornerShape(50)
                                    )
                                    .size(pxToDp(40f).dp)
                            )
                            Icon(
                                painter = painterResource(id = R.drawable.ic_heart_straight_1),
                                contentDescription = "Liked",
                                modifier = Modifier.size(pxToDp(24f).dp),
                                tint = colorResource(id = R.color.color_primary_500)
                            )
                        }
                    }
                }
            }
        }
        // With a 382.8 px poster, this 14.5 px gap leaves 468 - 397.3 = 70.7 px of the card's
        // height for the title and year row.
        Spacer(modifier = Modifier.height(pxToDp(14.5f).dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing item, title or English title shows no text. substringBeforeLast drops the
            // last word, e.g. "Dune Part Two 2024" becomes "Dune Part Two". A title with no space
            // is kept whole.
            NamaText(
                text = item?.title?.english.orEmpty().substringBeforeLast(" "),
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h5
            )
            // SpaceBetween puts the year at one end and the season badge, when present, at the
            // other.
            Row(
                modifier = Modifier
                    .padding(horizontal = pxToDp(5f).dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing year shows no text.
                NamaText(
                    text = item?.info?.year?.toString().orEmpty(),
                    color = colorResource(id = R.color.color_fonts_200),
                    fontWeight = FontWeight.Bold, fontSize = R.string.f30_lg_font_size
                )
                // A null seasons value, or a null item or info, turns into the text "null" here,
                // so the season badge is hidden. A seasons value whose own text is "null" is
                // hidden the same way.
                if (item?.info?.seasons.toString() != "null") {
                    SeasonText(
                        Seasons = item?.info?.seasons.toString()
                    )
                }
            }
        }
    }
}


/**
 * Maps a category slug to an icon painter, building an image loader with an SVG decoder because
 * most entries are raw SVG resources.
 */
@Composable
fun getIcon(icon: String): AsyncImagePainter {
    val context = LocalContext.current
    // A new loader is built on each call. The SvgDecoder factory is what lets the raw icon
    // resources be decoded.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(enable = true)
        .build()
    // Matching is exact and case-sensitive. Any slug not listed, for example "Action", falls to
    // the broadcast icon that "new-releases" also uses. Some slugs share icons: "miniseries" and
    // "short" share one, and so do "series" and "live-action". "suggested" is the only entry that
    // loads a drawable instead of a raw resource.
    return when (icon) {
        "new-releases" -> rememberAsyncImagePainter(R.raw.ic_broadcast, imageLoader)
        "talk-show" -> rememberAsyncImagePainter(R.raw.chat_circle, imageLoader)
        "coming-soon" -> rememberAsyncImagePainter(R.raw.ic_megaphone, imageLoader)
        "action" -> rememberAsyncImagePainter(R.raw.crosshair, imageLoader)
        "reality-tv" -> rememberAsyncImagePainter(R.raw.aperture, imageLoader)
        "comedy" -> rememberAsyncImagePainter(R.raw.mask_happy, imageLoader)
        "theatre" -> rememberAsyncImagePainter(R.raw.ticket, imageLoader)
        "stand-up-comedy" -> rememberAsyncImagePainter(R.raw.hands_clapping, imageLoader)
        "family" -> rememberAsyncImagePainter(R.raw.users_four, imageLoader)
        "horror" -> rememberAsyncImagePainter(R.raw.ghost, imageLoader)
        "film-noir" -> rememberAsyncImagePainter(R.raw.detective, imageLoader)
        "fantasy" -> rememberAsyncImagePainter(R.raw.sparkle, imageLoader)
        "movies" -> rememberAsyncImagePainter(R.raw.ic_film_strip, imageLoader)
        "sci-fi" -> rememberAsyncImagePainter(R.raw.flying_saucer, imageLoader)
        "series" -> rememberAsyncImagePainter(R.raw.ic_film_slate, imageLoader)
        "sitcom" -> rememberAsyncImagePainter(R.raw.coffee, imageLoader)
        "ceremony" -> rememberAsyncImagePainter(R.raw.ic_confetti, imageLoader)
        "adventure" -> rememberAsyncImagePainter(R.raw.map_trifold, imageLoader)
        "superhero" -> rememberAsyncImagePainter(R.raw.lightning, imageLoader)
        "educational" -> rememberAsyncImagePainter(R.raw.graduation_cap, imageLoader)
        "miniseries" -> rememberAsyncImagePainter(R.raw.ic_puzzle_piece, imageLoader)
        "war" -> rememberAsyncImagePainter(R.raw.sword, imageLoader)
        "news" -> rememberAsyncImagePainter(R.raw.newspaper, imageLoader)
        "biography" -> rememberAsyncImagePainter(R.raw.ic_user_square, imageLoader)
        "anime" -> rememberAsyncImagePainter(R.raw.ic_flower_lotus, imageLoader)
        "crime" -> rememberAsyncImagePainter(R.raw.fingerprint, imageLoader)
        "drama" -> rememberAsyncImagePainter(R.raw.mask_sad, imageLoader)
        "magic" -> rememberAsyncImagePainter(R.raw.magic_wand, imageLoader)
        "music" -> rememberAsyncImagePainter(R.raw.music_note, imageLoader)
        "short" -> rememberAsyncImagePainter(R.raw.ic_puzzle_piece, imageLoader)
        "sport" -> rememberAsyncImagePainter(R.raw.soccer_ball, imageLoader)
        "wuxia" -> rememberAsyncImagePainter(R.raw.yin_yang, imageLoader)
        "suggested" -> rememberAsyncImagePainter(R.drawable.ic_star, imageLoader)
        "documentary" -> rememberAsyncImagePainter(R.raw.video_camera, imageLoader)
        "opera-ballet" -> rememberAsyncImagePainter(R.raw.piano_keys, imageLoader)
        "history" -> rememberAsyncImagePainter(R.raw.ic_books, imageLoader)
        "concert" -> rememberAsyncImagePainter(R.raw.ic_microphone_stage, imageLoader)
        "game-show" -> rememberAsyncImagePainter(R.raw.television, imageLoader)
        "animation" -> rememberAsyncImagePainter(R.raw.ic_finn_the_human, imageLoader)
        "western" -> rememberAsyncImagePainter(R.raw.cactus, imageLoader)
        "cooking-food" -> rememberAsyncImagePainter(R.raw.pizza, imageLoader)
        "live-action" -> rememberAsyncImagePainter(R.raw.ic_film_slate, imageLoader)
        "romance" -> rememberAsyncImagePainter(R.raw.wine, imageLoader)
        "musical" -> rememberAsyncImagePainter(R.raw.equalizer, imageLoader)
        "thriller" -> rememberAsyncImagePainter(R.raw.knife, imageLoader)
        "mystery" -> rememberAsyncImagePainter(R.raw.brain, imageLoader)
        else -> rememberAsyncImagePainter(R.raw.ic_broadcast, imageLoader)
    }
}
