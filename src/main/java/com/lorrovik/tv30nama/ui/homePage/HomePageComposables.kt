/*
 * Builds the home page's Compose UI: a header image with a gradient, bars for info, genres, actors
 * and names, and the horizontal rows of posts. HomePageItems reads the post lists from StoreModel,
 * and the continue-watching list and one LazyListState per row from HomePageViewModel. It composes
 * a section only for a list that has items. Each section gets an itemFrameHasFocus callback that
 * launches a scroll of the parent page on a remembered coroutine scope and reports that row's list
 * state to the view model. ItemFrame and ArchiveFrame share one focus treatment (scale to 1.17,
 * white coloured shadow, raised zIndex) and navigate through the NavController they are given.
 */
package com.lorrovik.tv30nama.ui.homePage

import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.StoreModel
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Genre
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post
import com.lorrovik.tv30nama.data.api.Nama.single.Cast
import com.lorrovik.tv30nama.ui.composables.DurationText
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.composables.NamaTextIcon
import com.lorrovik.tv30nama.ui.composables.RatingIcon
import com.lorrovik.tv30nama.ui.composables.RatingIconItemFrame
import com.lorrovik.tv30nama.ui.composables.SeasonText
import com.lorrovik.tv30nama.ui.composables.coloredShadow
import com.lorrovik.tv30nama.util.pxToDp
import kotlin.collections.take
import kotlinx.coroutines.launch
import timber.log.Timber

// Top-level composables for the home page: the item image with a gradient
// overlay, and the info bar that shows director, rating, duration and year
// beside the rating icon.

@Composable
fun HomePageImageDetails(image:String) {
    // Starts at IntSize.Zero, so on the first frame the gradient's startX and endX are both 0.
    // Once the image is laid out, onGloballyPositioned stores its real size and the write triggers
    // a recomposition with the correct gradient bounds.
    val sizeImage = remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ){
        val context = LocalContext.current
        // FillHeight scales the image to the box height while keeping its aspect ratio, so its
        // width depends on the picture. If the measured width is 800 px, the overlay below fades
        // between x = 400 and x = 800.
        AsyncImage(
            model = ImageRequest.Builder(context).data(image)
                .crossfade(true).build(),
            contentDescription = "ItemImage",
            modifier = Modifier.fillMaxHeight().onGloballyPositioned { coordinates ->
                sizeImage.value = coordinates.size
            },
            contentScale = ContentScale.FillHeight
        )

        // Fades from transparent into the background colour across the right half of the image
        Box(modifier =
            Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color.Transparent,
                            colorResource(R.color.color_bg_12),
                        ),
                        startX = sizeImage.value.width.toFloat()/2,
                        endX = sizeImage.value.width.toFloat()
                    )
                )
        )
    }
}

/**
 * Draws a single right-aligned row: director, rating, duration, year and, when imdbRating is
 * non-null, the IMDb icon. Each pair of neighbours is separated by a spacer whose width comes from
 * the s6 string resource. That resource must parse as a number, because toFloat throws on any
 * other text.
 */
@Composable
fun InfoBar(directorName:String, rating: String, durationMinutes: Int, durationHours: Int, year: String, imdbRating:Float?) {
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .padding(Dp(pxToDp(10F)))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ){
        // The tiny 0.1 dp spacers at both ends add almost no width, so the content still sits
        // against the row's end.
        Spacer(Modifier.width(Dp(0.1F)))
        NamaText(
            text = directorName,
            color = colorResource(R.color.color_fonts_50),
            fontWeight = FontWeight.Normal,
            fontSize = R.string.f30_h5_font_size
        )
        // The width is read from the s6 resource as pixels and passed through pxToDp before it is
        // wrapped in Dp. Every gap in this row uses the same value.
        Spacer(Modifier.width(Dp(pxToDp(stringResource(R.string.s6).toFloat()))))
        NamaText(
            text = rating,
            color = colorResource(R.color.color_primary_500),
            fontWeight = FontWeight.Normal,
            fontSize = R.string.f30_h5_font_size
        )
        Spacer(Modifier.width(Dp(pxToDp(stringResource(R.string.s6).toFloat()))))
        DurationText(
            durationMinutes = durationMinutes,
            durationHours = durationHours,
            fontSize = R.string.f30_h5_font_size
        )
        Spacer(Modifier.width(Dp(pxToDp(stringResource(R.string.s6).toFloat()))))
        NamaText(
            text = year,
            color = colorResource(R.color.color_fonts_50),
            fontWeight = FontWeight.Normal,
            fontSize = R.string.f30_h5_font_size
        )
        Spacer(Modifier.width(Dp(pxToDp(stringResource(R.string.s6).toFloat()))))
        // With a null imdbRating nothing is drawn here, but the spacer before it and the trailing
        // spacer are still laid out.
        imdbRating?.let {
            RatingIcon(
                icon = painterResource(id = R.drawable.imdb),
                score = it
            )
        }
        Spacer(Modifier.width(Dp(0.1F)))
    }
}

/**
 * Collects the genre names in list order and shows at most the first five. A null list leaves
 * genreList empty, so the row has no items.
 */
@Composable
fun GenreBar(list: List<Genre>?) {
    val genreList = ArrayList<String>()
    list?.map {
        genreList.add(it.name!!)
    }
    // Item spacing is stored in px as a string resource
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(pxToDp(stringResource(R.string.s6).toFloat()).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // take(5) produces the same five-element prefix both times, so the item count and the list
        // handed to GenreBarItemContent agree. For 8 genres the row shows indices 0 to 4.
        items(genreList.take(5).size) { index ->
            GenreBarItemContent(genreList.take(5))(this, index)
        }
    }
}


/**
 * Shows up to three cast names, skipping members whose name is null. A null cast list produces an
 * empty row.
 */
@Composable
fun ActorBar(cast: List<Cast>?) {
    var genreList = mutableListOf<String>()
    cast?.map {
        it.name?.let { it1 -> genreList.add(it1) }
    }
    // Reversing and then keeping the last three yields the first three names in reverse order. For
    // cast [A, B, C, D, E], the reversed list is [E, D, C, B, A] and takeLast(3) gives [C, B, A].
    genreList.reverse()
    genreList = genreList.takeLast(3).toMutableList()

    LazyRow(
        modifier = Modifier.padding(
            bottom = 15.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(
            pxToDp(stringResource(R.string.s6).toFloat()).dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(genreList.size) { index ->
            ActorBarItemContent(genreList)(this, index)
        }
    }
}

/**
 * Shows the English name in bold above the other name. A null or blank value becomes an empty
 * string in both cases.
 */
@Composable
fun NamesBar(engName: String?, perName: String?) {
    // The English name is shown without its last four characters
    NamaText(
        text = if (engName.isNullOrBlank()) "" else engName.dropLast(4),
        color = colorResource(id = R.color.color_fonts_50), fontWeight = FontWeight.Bold,
        fontSize = R.string.font_size_h2
    )

    // For a 10-character English name, dropLast(4) in the text above keeps only the first 6
    // characters. Names of four characters or fewer become empty.
    NamaText(
        text = if (perName.isNullOrBlank()) "" else perName,
        color = colorResource(id = R.color.color_fonts_200),
        fontWeight = FontWeight.Normal,
        fontSize = R.string.font_size_h3
    )
}

/**
 * Lays out the continue-watching, suggested, movie, series and anime
 * sections of the home page.
 */
@Composable
fun HomePageItems(
    invokeParentFunction: () -> Unit = {},
    viewModel: HomePageViewModel = hiltViewModel(),
    storeModel: StoreModel = hiltViewModel(),
    parentListState: State<ScrollState>,
    navController: NavController,
    enabled: Boolean,

    ) {
    // These values are read directly during composition, so they only update when the state behind
    // them notifies Compose. An empty or null list hides its section entirely.
    val suggestedPosts = storeModel.suggestedPosts.value
    val moviePosts = storeModel.moviePosts.value
    val seriesPosts = storeModel.seriesPosts.value
    val animePosts = storeModel.animePosts.value
    val context = LocalContext.current
    // The loader adds Coil's SVG decoder so the raw section icons below can be decoded, and it
    // crossfades them as they load.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }.crossfade(true).build()

    val lazyListStateSuggested = viewModel.lazyListSuggested.collectAsState()
    val lazyListStateMovie = viewModel.lazyListMovie.collectAsState()
    val lazyListStateAnime = viewModel.lazyListAnime.collectAsState()
    val lazyListStateSeries = viewModel.lazyListSeries.collectAsState()
    val lazyListStateCw = viewModel.lazyListCw.collectAsState()
    // Observes the view model's LiveData for the continue-watching list. The State object itself
    // is also passed to the suggested, movies and series scroll blocks, so they can read the
    // list's current value when they run.
    val cwDataState = viewModel.cwData.observeAsState()
    val cwData by cwDataState
    var test by remember { mutableStateOf(false) }
    // Runs again each time cwData changes to a different value. It logs the list size (the text
    // "null" while there is no list) and flips test.
    LaunchedEffect(cwData) {
        Log.e("cwList", cwData?.size.toString())
        test = !test
    }
    val coroutineScope = rememberCoroutineScope()

    // The continue-watching row appears only when the list exists and has at least one entry, and
    // it shows the first 12 entries. Its onDismiss launches the block built by
    // ScrollAfterCwDismiss from the parent scroll state.
    if (cwData != null && cwData?.size!! > 0) {
        val timer = rememberAsyncImagePainter(R.raw.timer, imageLoader)
        CwItemSections(
            sectionName = "ادامه تماشا",
            sectionIcon = timer,
            itemFrameHasFocus = {
                coroutineScope.launch(block = ScrollToCwRow(parentListState))
                viewModel.onLazyListItemSectionCw(lazyListStateCw.value)
            },
            listState = lazyListStateCw.value,
            items = cwData!!.take(12),
            navController = navController,
            enabled = enabled,
            viewModel = viewModel,
            onDismiss = {
                coroutineScope.launch(block = ScrollAfterCwDismiss(parentListState))
            },
        )
    }
    // The sections are composed top to bottom in this order: continue watching, suggested, movies,
    // series, anime. Every ItemSections call passes hasArchive = true together with a slug, so
    // each of these rows ends with an archive tile.
    if (!suggestedPosts.isNullOrEmpty()) {
        val star = rememberAsyncImagePainter(R.raw.star, imageLoader)
        ItemSections(
            sectionName = "پیشنهادی ها",
            sectionIcon = star,
            itemFrameHasFocus = {
                // The suggested, movie and series rows scroll the page by how far down they sit,
                // which depends on whether the continue-watching row is shown.
                coroutineScope.launch(block = ScrollToSuggestedRow(parentListState, cwDataState))
                viewModel.onLazyListItemSectionSuggested(lazyListStateSuggested.value)
            },
            listState = lazyListStateSuggested.value,
            items = suggestedPosts,
            navController = navController,
            hasArchive = true,
            slug = "suggested",
            enabled = enabled,
            viewModel = viewModel,
        )
    }
    if (!moviePosts.isNullOrEmpty()) {
        val film = rememberAsyncImagePainter(R.raw.ic_film_strip, imageLoader)
        ItemSections(
            sectionName = "فیلم ها",
            sectionIcon = film,
            itemFrameHasFocus = {
                coroutineScope.launch(block = ScrollToMoviesRow(parentListState, cwDataState))
                viewModel.onLazyListItemSectionMovie(lazyListStateMovie.value)
            },
            listState = lazyListStateMovie.value,
            items = moviePosts,
            navController = navController,
            hasArchive = true,
            slug = "movies",
            enabled = enabled,
            viewModel = viewModel,
        )
    }
    if (!seriesPosts.isNullOrEmpty()) {
        val slate = rememberAsyncImagePainter(R.raw.ic_film_slate, imageLoader)
        ItemSections(
            sectionName = "سریال ها",
            sectionIcon = slate,
            itemFrameHasFocus = {
                coroutineScope.launch(block = ScrollToSeriesRow(parentListState, cwDataState))
                viewModel.onLazyListItemSectionSeries(lazyListStateSeries.value)
            },
            listState = lazyListStateSeries.value,
            items = seriesPosts,
            navController = navController,
            hasArchive = true,
            slug = "series",
            enabled = enabled,
            viewModel = viewModel,
        )
    }
    // The anime scroll block receives only the parent scroll state, with no cwDataState. This
    // section is the only one given extra bottom padding, which adds 20 dp below the last row of
    // the page.
    if (!animePosts.isNullOrEmpty()) {
        val anime = rememberAsyncImagePainter(R.raw.ic_flower_lotus, imageLoader)
        ItemSections(
            sectionName = "انیمه ها",
            sectionIcon = anime,
            itemFrameHasFocus = {
                coroutineScope.launch(block = ScrollToAnimeRow(parentListState))
                viewModel.onLazyListItemSectionAnime(lazyListStateAnime.value)
            },
            listState = lazyListStateAnime.value,
            items = animePosts,
            navController = navController,
            hasArchive = true,
            slug = "anime",
            enabled = enabled,
            viewModel = viewModel,
            modifier = Modifier.padding(bottom = 20.dp)
        )
    }
}

/**
 * Shows the archive tile at the end of a row. Clicking it navigates to
 * "archive_screen/<slug>/<name>"; for example, slug "movies" with name X gives
 * "archive_screen/movies/X". focusChange receives every focus event after the local focused flag
 * has been updated.
 */
@Composable
fun ArchiveFrame(
    focusChange: (FocusState) -> Unit = {},
    icon: Painter,
    slug: String,
    name: String,
    navController: NavController,
    enabled: Boolean,
) {
    var focused by remember { mutableStateOf(false) }

    // Focus scales the frame from 1 to 1.17 over 200 ms. The shadow colour fades between
    // transparent and white over 300 ms.
    val scale by animateFloatAsState(
        targetValue = if (focused) 1.17f else 1f,
        animationSpec = TweenSpec(200)
    )
    val borderColor: Color by animateColorAsState(
        if (focused) Color.White else Color.Transparent,
        animationSpec = tween(300),
    )

    // onFocusChanged sits before clickable so it observes that target's focus. When enabled is
    // false the frame takes neither focus nor clicks, so it never enlarges.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 27.5f.pxToDp().dp,
            )
            .width(256.8f.pxToDp().dp)
            .height(468f.pxToDp().dp)
            .onFocusChanged {
                focused = it.isFocused
                focusChange(it)
            }
            .coloredShadow(borderColor, 0.1f, 20.dp, 25.dp)
            .scale(scale)
            // Draw the focused frame above its neighbours
            .zIndex(if (focused) 1f else 0f)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                enabled = enabled
            ) {
                // slug and name are inserted into the route exactly as given, without any
                // encoding.
                navController.navigate("archive_screen/$slug/$name")
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner card has the same size as the outer frame and a black background whose corners
        // are rounded by 7 percent. The innermost column centres the icon and label inside it.
        Column(
            modifier = Modifier
                .height(468f.pxToDp().dp)
                .width(256.8f.pxToDp().dp)
                .background(color = Color.Black, shape = RoundedCornerShape(7)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                // The icon is tinted white whatever colours the painter has, and it has no content
                // description.
                Icon(
                    painter = icon,
                    tint = Color.White,
                    contentDescription = null,
                    modifier = Modifier.size(50f.pxToDp().dp)
                )

                NamaText(
                    text = "آرشیو کلی",
                    color = Color.White,
                    fontSize = R.string.font_size_h3,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

// Lays out one home-page item: its poster, focus and scale animation, ratings,
// title, year and seasons.
@Composable
fun ItemFrame(
    focusChange: (FocusState) -> Unit = {},
    item: Post? = null,
    showLiked: Boolean? = false,
    navController: NavController,
    enabled: Boolean,
    isFocused: Boolean = false ,
    onClick: () -> Unit
) {
    // A caller sets isFocused to make this frame take focus when it first appears. The requester
    // is attached through the modifier chain below.
    val myFocusRequester = remember { FocusRequester() }

    // With a constant key, the effect runs only once, on first composition. It runs after
    // composition has been applied, so the focusRequester is already attached to the modifier when
    // requestFocus is called. Changing isFocused later has no effect.
    LaunchedEffect(key1 = true) {
        if (isFocused) {
            Log.e("ArchiveItemFrame", "get focus")
            myFocusRequester.requestFocus()
        }
    }

    var isNeedFocus = remember {
        mutableStateOf(false)
    }
    // isNeedFocus mirrors the card's current focus and drives three things together: the scale (1
    // to 1.17 over 200 ms), the white shadow (300 ms) and the zIndex.
    val scale by animateFloatAsState(
        targetValue = if (isNeedFocus.value) 1.17f else 1f
        ,
        animationSpec = TweenSpec(200)
    )
    val shadowColor = animateColorAsState(
        targetValue = if (isNeedFocus.value) Color.White else Color.Transparent,
        animationSpec = tween(300)
    )

    // Remembered with the item as its key, so a slot given another post shows that post.
    val archiveItem by remember(item) {
        mutableStateOf(item)
    }


    // Order matters: focusRequester and onFocusChanged sit before clickable so they attach to its
    // focus node. The zIndex raises the scaled card so neighbours do not draw over it. Clicking
    // runs onClick first, then navigates to "single_page/<id>".
    var modifier = Modifier
        .focusRequester(myFocusRequester)
        .padding(horizontal = 27.5f.pxToDp().dp)
        .width(256.8f.pxToDp().dp)
        .height(468f.pxToDp().dp)
        .onFocusChanged {
            isNeedFocus.value = it.isFocused
            focusChange(it)
        }
        .coloredShadow(
            shadowColor.value,
            alpha = 0.1f,
            borderRadius = 20.dp,
            shadowRadius = 25.dp
        )
        .scale(scale)
        .zIndex(if (isNeedFocus.value) 1f else 0f)
        .clickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
            enabled = enabled,
            onClick = {
                onClick()
                navController.navigate("single_page/${archiveItem?.id}")
            }
        )



    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The poster is stretched with FillBounds to exactly 256.8 by 382.8 before pxToDp, so
        // images with a different aspect ratio are distorted rather than cropped. The ratings and
        // liked badge are drawn on top of it.
        Box(Modifier
            .height(382.8f.pxToDp().dp)
            .width(256.8f.pxToDp().dp), contentAlignment = Alignment.TopStart) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(archiveItem?.image?.poster?.jpg?.big)
                    .crossfade(true)
                    .build(),
                contentDescription = "ItemPoster",
                modifier = Modifier
                    .height(382.8f.pxToDp().dp)
                    .width(256.8f.pxToDp().dp)
                    .clip(RoundedCornerShape(7)),
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // weight(1f) lets the ratings column take all the height the badge does not need,
                // which pushes the liked badge to the bottom of the poster.
                Column(
                    modifier = Modifier
                        .padding(
                            start = 8f.pxToDp().dp,
                            top = 14f.pxToDp().dp
                        )
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(stringResource(id = R.string.s3).toFloat().pxToDp().dp)
                ){
                    // A null IMDb score, or a null item, draws nothing. When the score's text is
                    // empty, 6.9 is shown instead.
                    archiveItem?.score?.imdb?.score.let {
                        if (it != null) {
                            RatingIconItemFrame(
                                score = if (it.toString().isNotEmpty()) {
                                    it.toFloat()
                                } else {
                                    6.9f
                                }, painterResource(id = R.drawable.imdb)
                            )
                        }
                    }
                    // Follows the same rule as the IMDb rating above, but reads the get30nama
                    // score and uses the cinama icon.
                    archiveItem?.score?.get30nama?.score.let {
                        if (it != null) {
                            RatingIconItemFrame(
                                score = if (it.toString().isNotEmpty()) {
                                    it.toFloat()
                                } else {
                                    6.9f
                                }, painterResource(id = R.drawable.cinama)
                            )
                        }
                    }

                }

                // The badge is drawn only when showLiked is exactly true; both null and false hide
                // it. It sits at the end of the poster.
                if (showLiked == true) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                end = 12f.pxToDp().dp,
                                bottom = 18f.pxToDp().dp
                            ),
                        horizontalAlignment = Alignment.End
                    ) {
                        Box(
                            modifier = Modifier.size(40f.pxToDp().dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // A 40-size grey circle at 80 percent opacity sits behind a 24-size
                            // heart tinted with the primary colour. Both are centred in the same
                            // box.
                            Box(
                                modifier = Modifier
                                    .background(
                                        Color(
                                            0.38f, 0.38f, 0.38f, 0.8f
                                        ),
                                        RoundedCornerShape(50)
                                    )
                                    .size(40f.pxToDp().dp),
                            )
                            Icon(
                                painter = painterResource(id = R.drawable.ic_heart_straight_1),
                                contentDescription = "Liked",
                                modifier = Modifier.size(24f.pxToDp().dp),
                                tint = colorResource(R.color.color_primary_500)
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(14.5f.pxToDp().dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing item, title or English title shows no text. substringBeforeLast drops the
            // text after the last space, so "The Matrix 1999" becomes "The Matrix". A title with
            // no space is shown whole.
            NamaText(
                text = archiveItem?.title?.english.orEmpty().substringBeforeLast(" "),
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h5
            )

            Row(
                modifier = Modifier
                    .padding(horizontal = 5f.pxToDp().dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null year shows no text.
                NamaText(
                    text = archiveItem?.info?.year?.toString().orEmpty(),
                    color = colorResource(id = R.color.color_fonts_200),
                    fontWeight = FontWeight.Bold,
                    fontSize = R.string.f30_lg_font_size,
                )
                // When seasons is null, toString returns "null", so SeasonText is composed only
                // when the item has a seasons value.
                if (archiveItem?.info?.seasons.toString() != "null")
                    SeasonText(Seasons = archiveItem?.info?.seasons.toString())
            }
        }
    }
}

// Lays out a section title, a spacer and a reversed horizontal row of items,
// followed by a trailing archive entry.
@Composable
fun ItemSections(
    sectionName: String,
    sectionIcon: Painter,
    itemFrameHasFocus: () -> Unit = {},
    listState: LazyListState,
    items: List<Post>,
    navController: NavController,
    hasArchive: Boolean? = false,
    slug: String? = null,
    enabled: Boolean,
    viewModel: HomePageViewModel,
    modifier: Modifier = Modifier,
) {
    // Lays out one post row. The coroutine scope and listState are handed to each card's content
    // builder. A key derived from each post lets Compose keep a card's state when the list
    // changes.
    val scope = rememberCoroutineScope()
    // Keyed on items, so a new list passed in replaces the one shown.
    val data by remember(items) { mutableStateOf(items) }
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = 48f.pxToDp().dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        NamaTextIcon(
            text = sectionName,
            iconPainter = sectionIcon,
        )
        Spacer(Modifier.height(32f.pxToDp().dp))

        // Because reverseLayout is true, index 0 sits at the row's end edge and later items extend
        // toward the start. The archive item, added last, therefore appears furthest from the end.
        // The end padding of 42 and the content padding of 30 on each side are passed through
        // pxToDp.
        LazyRow(
            modifier = Modifier.padding(
                top = 0.dp,
                bottom = 0.dp,
                end = 42f.pxToDp().dp,
                start = 0.dp,
            ),
            state = listState,
            contentPadding = PaddingValues(start = 30f.pxToDp().dp, end = 30f.pxToDp().dp),
            reverseLayout = true,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keys are the post ids; a focused card scrolls the row so up to two cards precede
            // it.
            itemsIndexed(
                items = data,
                key = ItemSectionsPostKey,
            ) { index, _ ->
                ItemSectionsItemContent(
                    data, navController, enabled, sectionName, viewModel, itemFrameHasFocus, scope, listState, data, hasArchive
                )(this, index)
            }
            // The trailing archive tile, drawn only when hasArchive is true and a slug is given.
            item {
                ItemSectionsArchiveItem(hasArchive, slug, sectionIcon, sectionName, navController, enabled)(this)
            }
        }
    }
}

/**
 * Draws the dismiss button. By default it only writes a debug log line; callers pass onClick to
 * act on the press. When enabled is false, the button accepts neither clicks nor focus.
 */
@Composable
fun TrashButton(
    enabled: Boolean,
    onClick: () -> Unit = { Timber.tag("MainAppComposables").d("On dismiss button selected") }
) {
    // Builds a loader with the SVG decoder and crossfade so the raw trash icon can be decoded.
    val context = LocalContext.current
    // Instantiate Coil ImageLoader with the SvgDecoder component
    val coiLImageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()

    var isFocused by remember { mutableStateOf(false) }

    // When focused, the icon's tint animates from white to red and its white backdrop from 25
    // percent to full opacity. The result is a red icon on solid white while focused and a white
    // icon on a faint white circle otherwise.
    val backgroundColor: Color by animateColorAsState(
        if (isFocused) Color(0xffff2d2d) else Color(0xffffffff)
    )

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
            // The icon is 100 in size with 25 of inner padding, passed through pxToDp, and sits
            // inside a fully rounded background. The column around it adds another 25 of padding
            // around the clickable area.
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
