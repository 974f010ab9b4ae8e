/*
 * Renders the detail page for one title as a TV-style Compose screen. SinglePageScreen asks the
 * view model to load the title by id and observes its data and session. It then draws a cover
 * image with a gradient, a play or login button and an info column. One remembered boolean,
 * openAddToList, ties the pieces together: it shows or hides the my-lists panel, and its negation
 * is passed as allowFocus so the play, login and more buttons stop reacting while the panel is
 * open. Focus starts on the play or login button through a launched request, and sizes throughout
 * come from pixel values and numeric string resources passed through pxToDp.
 */
package com.lorrovik.tv30nama.ui.singlePage

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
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
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Score
import com.lorrovik.tv30nama.data.api.Nama.single.Single
import com.lorrovik.tv30nama.ui.composables.DurationText
import com.lorrovik.tv30nama.ui.composables.NamaLongText
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.homePage.ActorBar
import com.lorrovik.tv30nama.ui.homePage.GenreBar
import com.lorrovik.tv30nama.ui.homePage.NamesBar
import com.lorrovik.tv30nama.util.pxToDp

/**
 * Entry point for the page. The id must parse as an Int, since toInt throws NumberFormatException
 * otherwise. Nothing is drawn until the loaded data has a non-blank English title, so a missing,
 * null or blank title leaves the screen empty. play is the focus target shared by the play and
 * login buttons and is the left neighbour of the more button, while infoRef is attached to the
 * more button itself.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun SinglePageScreen(
    singlePageViewModel: SinglePageViewModel = hiltViewModel(),
    navController: NavController,
    id: String
) {
    // Focus inside this view
    val (play, infoRef, ref3, ref4, ref5) = FocusRequester.createRefs()

    // Load single item
    LaunchedEffect(true) {
        // Keyed on a constant, so the load runs once when the screen enters composition, not on
        // each recomposition. A different id passed while the screen stays composed does not
        // trigger a reload.
        singlePageViewModel.getSingleDetail(id.toInt())
    }

    // Observe Data
    val singleData by singlePageViewModel.singleData.observeAsState()
    // Remembered toggle for the my-lists panel. When true, the panel is shown and, through
    // allowFocus, clicking is disabled on the play, login and more buttons.
    val openAddToList = remember { mutableStateOf(false) }
    // Because the initial value is null, the login button is shown until the session LiveData
    // emits a non-null value, after which the play button replaces it.
    val session by singlePageViewModel.session.observeAsState(null)

    // Only show the page once the title has loaded
    if (!singleData?.result?.title?.english.isNullOrBlank()) {

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Measured size of the cover image in pixels. It starts at zero, so on the first frame
            // both gradient ends sit at 0 until onGloballyPositioned stores the real size and
            // triggers a recomposition.
            var sizeImage by remember { mutableStateOf(IntSize.Zero) }
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxWidth()) {

                // Get cover image
                val context = LocalContext.current
                // The data is null when the result, image or cover is missing. The request is
                // built again on every recomposition of this block.
                val imageRequestSmall = ImageRequest.Builder(context).data(singleData?.result?.image?.cover?.jpg).crossfade(true).build()
                AsyncImage(
                    model = imageRequestSmall,
                    contentDescription = "ItemImage",
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier
                        .fillMaxHeight()
                        .onGloballyPositioned { coordinates ->
                            sizeImage = coordinates.size
                        }
                )

                // Full-size overlay that fades from transparent to black across the cover, with
                // its ends following the measured width. For a 1300 px wide image, the gradient
                // runs from 1300 / 50 = 26 px to 1300 / 1.3 = 1000 px and stays solid black beyond
                // that.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.Black,
                                ),
                                startX = sizeImage.width / 50f,
                                endX = sizeImage.width / 1.3f
                            )
                        )
                )

                // Menu list
                AnimatedVisibility(
                    visible = openAddToList.value,
                    enter = fadeIn(
                        initialAlpha = 0.0f,
                        animationSpec = tween(
                            durationMillis = 300
                        )
                    ),
                    exit = fadeOut(
                        targetAlpha = 0.0f,
                        animationSpec = tween(
                            durationMillis = 300
                        )
                    ),
                    modifier = Modifier
                        .zIndex(100f)
                        .padding(vertical = pxToDp(30f).dp)
                ) {
                    // The zIndex of 100 keeps the panel above the play button and the info row,
                    // which are declared later in the same Box. The panel's onClick comes from
                    // ToggleAddToList, built on the same openAddToList state. The panel content is
                    // composed when it becomes visible, so its focus request runs again on each
                    // opening.
                    AddToList(ToggleAddToList(openAddToList))
                }
                // Both branches pass play as their focusRequester, so whichever button is shown
                // takes the initial focus and receives left moves from the more button.
                if (session != null) {
                    // Navigation uses the loaded result id. Season and episode come from
                    // continue_watching and are null when that object is absent, in which case the
                    // button shows no label.
                    SinglePlayButton(
                        allowFocus = !openAddToList.value,
                        focusRequester = play,
                        onClick = {
                            navController.navigate("video_screen/${singleData?.result?.id}")
                        },
                        season = singleData?.result?.continue_watching?.season,
                        episode = singleData?.result?.continue_watching?.episode_number
                    )
                } else {
                    SingleLoginButton(
                        allowFocus = !openAddToList.value,
                        focusRequester = play,
                        onClick = {
                            navController.navigate("login_screen")
                        }
                    )
                }
                // Fills the box with inset padding read from the tv_safe_x and tv_safe_y string
                // resources, which must parse as floats. Start, bottom and end are truncated to
                // whole dp by toInt before becoming Dp, while top keeps its fraction.
                // Arrangement.End pushes the info column to the end side of the row.
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(
                            start = pxToDp(stringResource(R.string.tv_safe_x).toFloat()).toInt()
                                .toFloat().dp,
                            bottom = pxToDp(stringResource(R.string.tv_safe_y).toFloat()).toInt()
                                .toFloat().dp,
                            end = pxToDp(stringResource(R.string.tv_safe_x).toFloat()).toInt().toFloat()
                                .dp,
                            top = pxToDp(stringResource(R.string.tv_safe_y).toFloat()).dp
                        )
                        .fillMaxSize()
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(
                            pxToDp(stringResource(R.string.s6).toFloat()).dp
                        ),
                        horizontalAlignment = Alignment.End,
                        modifier = Modifier
                    ) {
                        // weight(1f) lets the info take the column's remaining height. The left
                        // focus property on the more button sends a left key press to whichever
                        // button currently holds the play requester.
                        SingleInfo(
                            modifier = Modifier.weight(1f),
                            modifierButton = Modifier
                                .focusRequester(infoRef)
                                .focusProperties {
                                    left = play
                                },
                            singleData = singleData,
                            onClick = {
                                openAddToList.value = !openAddToList.value
                            },
                            allowFocus = !openAddToList.value
                        )
                    }
                }
            }
        }

    }
}

// Focusable play button; when a season is given, a season/episode label
// is shown below the play icon.
@Composable
fun SinglePlayButton(
    allowFocus: Boolean,
    focusRequester: FocusRequester,
    onClick: () -> Unit = SinglePlayButtonClickDefault,
    season: Int? = null,
    episode: Int? = null
) {
    // A new ImageLoader is built on each recomposition. It gives Coil's painter the SVG decoder
    // used for the raw play_fill resource below.
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }.crossfade(true).build()
    var isFocused by remember { mutableStateOf(false) }
    // The play icon's tint animates from white to the focus colour while focused.
    val animatedTintColor by animateColorAsState(
        if (isFocused) Color(0xFFFF2D2D) else Color.White
    )
    // Alpha of the white circle behind the icon animates from 0.25 to 1, so the circle stays faint
    // until the button gains focus.
    val animatedTransparency by animateFloatAsState(
        if (isFocused) 1f else 0.25f
    )
    // Requests focus once on entry, so the play button starts focused when the page opens. This
    // relies on the focusRequester modifier below being attached in the same composition.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // focusRequester and onFocusChanged sit before clickable, so both act on the focus target
        // that clickable adds. When allowFocus is false, clickable is disabled: clicks are ignored
        // and that focus target is dropped, so the button cannot be selected while the list panel
        // is open.
        Column(
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged {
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
            // Size and padding come after the background. The circle, which
            // RoundedCornerShape(100) rounds fully, therefore fills the whole 150 px-derived box,
            // while the icon sits 25 px-derived inside it on each side.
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
            // Only season decides whether the label appears. For season 2 and episode 5, the first
            // text reads S2E5, followed by a fixed bold label.
            if (season != null) {
                Spacer(
                    modifier = Modifier.height(36f.pxToDp().dp)
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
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
    onClick: () -> Unit = SingleLoginButtonClickDefault
) {
    var isFocused by remember { mutableStateOf(false) }
    val animatedTintColor by animateColorAsState(
        if (isFocused) Color(0xFFFF2D2D) else Color.White
    )
    // Same single focus request as the play button, so on a page with no session the login button
    // holds the initial focus.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Uses the same modifier order and allowFocus rule as the play button. Clicks go straight
        // to the passed onClick.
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
            // The icon is a local drawable, so painterResource is enough and no Coil loader is
            // needed here.
            Image(
                painter = painterResource(R.drawable.ic_signin),
                contentDescription = "Login",
                modifier = Modifier.size(100f.pxToDp().dp),
                colorFilter = ColorFilter.tint(animatedTintColor)
            )
            Spacer(
                modifier = Modifier.height(36f.pxToDp().dp)
            )
            // Unlike the play button's label, this text also uses the animated tint, so the icon
            // and the text change colour together on focus.
            NamaText(
                text = "ورود",
                color = animatedTintColor,
                fontWeight = FontWeight.Bold,
                fontSize = R.string.font_size_h3
            )
        }
    }
}

// Builds the info section of the single-title screen.
@Composable
fun SingleInfo(
    modifier: Modifier = Modifier,
    modifierButton: Modifier = Modifier,
    singleData: Single?,
    onClick: () -> Unit = SingleInfoClickDefault,
    allowFocus: Boolean
){
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()
    // Runtime in minutes, or null when any link of the chain is missing.
    val durationmin:Int?=singleData?.result?.info?.time?.default
    var hour:Int=0
    var min:Int=0
    // Split the runtime into hours and minutes
    if(durationmin.toString()!="null")
    {
        // A null Int? turns into the text null, so this branch runs only for a present value, and
        // the !! calls cannot throw. For 135 minutes, div gives 2 hours and rem gives 15 minutes.
        // A missing runtime leaves both values at 0.
        hour=durationmin!!.div(60)
        min=durationmin!!.rem(60)
    }
    // End padding uses the tv_safe_x resource without truncation. It is added on top of the safe
    // padding already applied by the enclosing Row in SinglePageScreen.
    Column(
        modifier = modifier
            .padding(
                end=stringResource(R.string.tv_safe_x).toFloat().pxToDp().dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        // local is cast to String?, so a title value of any other type throws ClassCastException,
        // while null passes through unchanged.
        NamesBar(
            engName        = singleData?.result?.title?.english,
            perName        = singleData?.result?.title?.local as String?
        )
        // Every spacer in this column takes its height from the s6 string resource, which must
        // parse as a float.
        Spacer(modifier = Modifier.height(stringResource(R.string.s6).toFloat().pxToDp().dp))
        // Only the first director, first creator and first country are passed on, if any. A
        // missing year becomes no text.
        InfoBarSingle(
            directorName = singleData?.result?.crew?.director?.firstOrNull()?.name,
            creator      = singleData?.result?.crew?.creator?.firstOrNull()?.name,
            rating       = "R",
            durationMinutes = min,
            durationHours = hour,
            year         = singleData?.result?.info?.year?.toString().orEmpty(),
            country      = singleData?.result?.country?.firstOrNull()?.name,
        )
        Spacer(modifier = Modifier.height(stringResource(R.string.s6).toFloat().pxToDp().dp))
        // ActorBar and GenreBar follow each other directly, with no spacer between them, and both
        // may receive null lists.
        ActorBar(
            cast         = singleData?.result?.cast
        )
        GenreBar(
            list         = singleData?.result?.genre
        )
        Spacer(modifier = Modifier.height(stringResource(R.string.s6).toFloat().pxToDp().dp))
        // When score is null, the badge row is skipped entirely, but the spacer after it still
        // adds its height.
        singleData?.result?.score?.let {
            ScoreBar(
                score = it
            )
        }
        Spacer(modifier = Modifier.height(stringResource(R.string.s6).toFloat().pxToDp().dp))
        // The plot in its local form, capped at 10 lines within a 540 px-derived width, in the
        // faded font colour.
        NamaLongText(
            text       = singleData?.result?.plot?.local,
            color      = colorResource(R.color.color_fonts_50),
            fontWeight = FontWeight.Normal,
            fontSize   = R.string.font_size_h4,
            modifier   = Modifier.width(540.0f.pxToDp().dp),
            maxLines   = 10,
        )
        Spacer(modifier = Modifier.height(stringResource(R.string.s6).toFloat().pxToDp().dp))
        // The more button, which opens the my-lists panel.
        BottomTabItems(modifier = modifierButton, onClick = onClick, allowFocus = allowFocus)
    }
}

// Lays out the director or creator, rating, country, duration and year text in a
// horizontally scrolling row and runs an auto-scroll effect on it.
@Composable
fun InfoBarSingle(
    directorName: String?,
    creator: String?,
    rating: String,
    durationMinutes: Int,
    durationHours: Int,
    year: String,
    country: String?,
) {

    // The scroll state drives the auto-scroll below and the row's offset. Input scrolling is off,
    // so only the effect changes it.
    val scrollState = rememberScrollState()

    // Keyed on a constant, so the target scrollState.maxValue is read once, when the effect
    // starts. The infinite repeatable spec with RepeatMode.Reverse moves the row to that offset
    // over 2500 ms and back again, endlessly, until the composable leaves composition and the
    // effect is cancelled.
    LaunchedEffect(true) {
        scrollState.animateScrollTo(
            scrollState.maxValue,
            infiniteRepeatable(
                animation = tween(durationMillis = 2500, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse,
            )
        )
    }

    // With reverseScrolling, offset 0 shows the row's right end, so the animation toward maxValue
    // reveals the left side and then returns.
    Row(
        modifier = Modifier
            .padding(pxToDp(10f).dp)
            .horizontalScroll(scrollState, enabled = false, reverseScrolling = true),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            pxToDp(
                stringResource(id = R.string.s6).toFloat()
            ).dp
        )
    ) {

        // Creator wins over director. When both are present only the creator is shown, and when
        // neither is present this slot is left out.
        if (creator != null)
            NamaText(
                text = creator,
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.f30_h5_font_size,
            )
        else
            if (directorName != null)
                NamaText(
                    text = directorName,
                    color = colorResource(id = R.color.color_fonts_50),
                    fontWeight = FontWeight.Normal,
                    fontSize = R.string.f30_h5_font_size,
                )

        // The rating is always drawn, in the primary colour. SingleInfo passes a fixed value.
        NamaText(
            text = rating,
            color = colorResource(id = R.color.color_primary_500),
            fontWeight = FontWeight.Normal,
            fontSize = R.string.f30_h5_font_size,
        )

        if (country != null) {
            NamaText(
                text = country,
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.f30_h5_font_size,
            )
        }

        // Receives the split hours and minutes, so a missing runtime arrives here as 0 and 0.
        DurationText(
            durationMinutes = durationMinutes, durationHours = durationHours,
            fontSize = R.string.f30_h5_font_size
        )
        // The year may be an empty string, which still occupies a slot with its spacing in the
        // row.
        NamaText(
            text = year,
            color = colorResource(id = R.color.color_fonts_50),
            fontWeight = FontWeight.Normal,
            fontSize = R.string.f30_h5_font_size,
        )

    }
}

/* Stream info for quality and type */
@Composable
fun InfoBarStream(
    streamType: String? = "",
    streamHeight: String,
    streamBitrate: String,
) {
    // Shows streamHeight as a single text inside a card that is 31 px-derived high, with 10
    // px-derived start padding.
    Card(
        modifier = Modifier
            .height(pxToDp(31f).dp)
            .padding(start = pxToDp(10f).dp)
    ) {
        Row(
            modifier = Modifier.padding(pxToDp(3f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NamaText(
                text = streamHeight,
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.f30_h5_font_size,
            )
        }
    }
}

/**
 * A single text that scrolls sideways on its own. The effect is keyed on the remembered scroll
 * state, which stays the same object, so it starts once and bounces between 0 and the maxValue
 * read at start, 5000 ms each way. Unlike InfoBarSingle, user scrolling stays enabled. maxLines
 * defaults to 3, and passing null throws at the !!.
 */
@Composable
fun DescriptionText(
    movieDescription: String,
    maxLines: Int? = 3,
) {

    val scrollState = rememberScrollState()
    LaunchedEffect(key1 = scrollState) {
        scrollState.animateScrollTo(
            scrollState.maxValue,
            infiniteRepeatable(
                animation = tween(durationMillis = 5000, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse,
            )
        )
    }

    NamaText(
        text = movieDescription,
        color = colorResource(id = R.color.white),
        fontWeight = FontWeight.Normal,
        fontSize = R.string.font_size_h4,
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(state = scrollState),
        maxLines = maxLines!!,
    )
}

@Composable
fun ScoreBar(score: Score) {
    // Draws up to six badges, in the order of the source fields below, each tagged with the key
    // that getIcon maps to its icon. Badges are spaced 34 px-derived apart.
    Row(
        horizontalArrangement = Arrangement.spacedBy(34f.pxToDp().dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A score is skipped only when its text is "null"
        if(score.get30nama?.score.toString().isNotBlank() && score.get30nama?.score.toString() == "null")
        else ScoreTextBox(score.get30nama?.score.toString(),"30nama")

        // For each source, a null source or null score becomes the text null through toString and
        // is skipped. A score of 7.5 becomes 7.5 and gets a badge, and an empty score text still
        // gets a badge.
        if(score.imdb?.score.toString().isNotBlank() && score.imdb?.score.toString() == "null")
        else ScoreTextBox(score.imdb?.score.toString(),"imdb")

        if(score.myanimelist?.score.toString().isNotBlank() && score.myanimelist?.score.toString() == "null")
        else ScoreTextBox(score.myanimelist?.score.toString(),"mal")

        if(score.mydramalist?.score.toString().isNotBlank() && score.mydramalist?.score.toString() == "null")
        else ScoreTextBox(score.mydramalist?.score.toString(),"mdl", )

        if(score.metacritic?.score.toString().isNotBlank() && score.metacritic?.score.toString() == "null")
        else ScoreTextBox(score.metacritic?.score.toString(),"meta")

        if(score.rottentomatoes?.score.toString().isNotBlank() && score.rottentomatoes?.score.toString() == "null")
        else ScoreTextBox(score.rottentomatoes?.score.toString(),"tomato")
    }
}

/**
 * A rounded dark pill holding the source icon from getIcon beside the score text. The modifier
 * parameter is applied to the text, not the row, and the text's padding comes from the s5 and s2
 * string resources.
 */
@Composable
fun ScoreTextBox(text: String, type: String, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier.background(shape = RoundedCornerShape(50), color = Color(0xFF262626)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Image(
            painter = getIcon(type),
            contentDescription = "30nama icon", modifier = Modifier
                .clip(RoundedCornerShape(100))
                .size(26.dp)
        )
        NamaText(
            text = text,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = R.string.f30_h5_font_size,
            modifier = modifier.padding(
                horizontal = stringResource(R.string.s5).toFloat().pxToDp().dp,
                vertical = stringResource(R.string.s2).toFloat().pxToDp().dp
            )
        )
    }
}

/**
 * Maps a badge key to its drawable, and any key not listed falls back to the same drawable as
 * 30nama. The function is composable because painterResource must run during composition.
 */
@Composable
fun getIcon(icon: String): Painter {
    return when (icon) {
        "tomato" -> painterResource(R.drawable.tomato)
        "30nama" -> painterResource(R.drawable.cinama)
        "imdb" -> painterResource(R.drawable.imdb)
        "meta" -> painterResource(R.drawable.meta)
        "mdl" -> painterResource(R.drawable.mdl)
        "mal" -> painterResource(R.drawable.mal)
        else -> painterResource(R.drawable.cinama)
    }
}

/**
 * The caller's modifier comes first, so a focusRequester or focusProperties it carries applies to
 * this column's focus target. allowFocus defaults to false, which keeps clickable disabled;
 * SingleInfo passes the negated panel state.
 */
@Composable
fun BottomTabItems(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = BottomTabItemsClickDefault,
    allowFocus: Boolean = false
) {
    var isFocused by remember { mutableStateOf(false) }
    // Slightly enlarge the item while it holds focus
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.17f else 1f,
        animationSpec = tween(300)
    )
    // scale is applied last, so it enlarges the drawn content by 1.17 around its centre without
    // changing the layout size, and neighbouring items do not move.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier
            .onFocusChanged { focusState -> isFocused = focusState.isFocused }
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                enabled = allowFocus,
                onClick = { onClick() }
            )
            .scale(scale)
    ) {
        NamaText(
            text = "اطلاعات بیشتر",
            color = Color.White,
            fontWeight = FontWeight.Normal,
            fontSize = R.string.font_size_h3,
            modifier = Modifier.padding(horizontal = pxToDp(10f).dp)
        )
        // Underline bar under the label, 210 by 5 px-derived, in a fixed accent colour.
        Box(
            modifier = Modifier
                .width(pxToDp(210f).dp)
                .height(pxToDp(5f).dp)
                .background(Color(0xFFFD2D38))
        )
    }
}

/**
 * Panel with a back button, a title and three list entries. Its focus effect moves focus onto the
 * back image when the panel is composed, which keeps focus off the disabled buttons behind it. The
 * back button's click calls the passed onClick.
 */
@Composable
fun AddToList(onClick: () -> Unit = {}) {
    val context = (LocalContext.current as Context)
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()
    var backFocused by remember { mutableStateOf(false) }
    // Remembered, so the same requester survives recompositions and stays attached to the back
    // image.
    val focusRequester = remember { FocusRequester() }

    // Put focus on the back button as soon as the panel is shown
    LaunchedEffect(key1 = true, block = {
        focusRequester.requestFocus()
    })

    // Aligned to the end of the full-size box with 50 px-derived end padding. fillMaxHeight on the
    // inner column makes the panel span the height left after the caller's 30 px-derived vertical
    // padding.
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
                // Indication is null below, so focus shows only through the swapped background and
                // tint colours of the back image.
                val backInteractionSource = MutableInteractionSource()

                val backPainter = rememberAsyncImagePainter(
                    model = R.raw.caret_left,
                    imageLoader = imageLoader
                )

                // focusRequester comes before clickable() so that the launched focus request
                // reaches this image. onFocusChanged also sits before clickable() so it sees this
                // image's focus state.
                Image(
                    painter = backPainter,
                    contentDescription = "Back",
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .size(37.dp)
                        .background(
                            Color(if (backFocused) 0xffffffff else 0xff363636),
                            RoundedCornerShape(100)
                        )
                        .padding(pxToDp(10f).dp)
                        .onFocusChanged {
                            backFocused = it.isFocused
                        }
                        .clickable(
                            interactionSource = backInteractionSource,
                            indication = null,
                            onClick = { onClick() }
                        ),
                    colorFilter = ColorFilter.tint(Color(if (backFocused) 0xff363636 else 0xffffffff))
                )

                // Fixed gap between the back button and the panel title.
                Spacer(modifier = Modifier.width(pxToDp(300f).dp))

                NamaText(
                    text = "لیست های من",
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    fontSize = R.string.font_size_h3
                )
            }

            // Three fixed entries, spaced 32 px-derived apart, each with its own painter loaded
            // through the panel's SVG-capable image loader.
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
    // onFocusChanged comes before focusable, so it tracks the focus target that focusable adds.
    // The background comes before both and the padding after, so the coloured pill also covers the
    // padded area.
    var focused by remember { mutableStateOf(false) }
    // Text and icon share this colour, which is the inverse of the pill colour, so a focused entry
    // swaps light and dark.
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
