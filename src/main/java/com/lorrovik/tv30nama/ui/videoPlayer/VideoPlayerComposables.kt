/*
 * Compose UI for the video player's side panels and controls: the season list, subtitle settings,
 * quality, channel and dub pickers, episode rows, title block, centre seek and play buttons, and
 * two icon-button styles. Most sections observe LiveData on VideoPlayerViewModel through
 * observeAsState, so a change in the view model recomposes them. User choices flow back by writing
 * to the view model; for subtitles this means copying the SubSetting in _subSetting with one field
 * changed. The pickers share one pattern: a reversed LazyRow with 70px side padding and 25px gaps,
 * converted with pxToDp, whose items come from an item-content factory that is then called with
 * the LazyItemScope and the index. Focus comes from FocusRequesters requested inside
 * LaunchedEffect(true), which runs once when the composable enters composition. Small helpers at
 * the end read or write Compose state holders.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import android.text.Html
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.stream.Dub
import com.lorrovik.tv30nama.data.api.Nama.stream.Hls
import com.lorrovik.tv30nama.data.api.Nama.stream.Info
import com.lorrovik.tv30nama.ui.composables.FocusableIcon
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.composables.fadeRowList
import com.lorrovik.tv30nama.ui.theme.iranSansX
import com.lorrovik.tv30nama.util.SubSetting
import com.lorrovik.tv30nama.util.pxToDp
import com.lorrovik.tv30nama.util.pxToSp
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import kotlinx.coroutines.launch

// Shows the season list section of the video player screen.
@Composable
fun VideoPlayerSeasonSection(playerViewModel: VideoPlayerViewModel) {
    // Delegated with by, so seasons is the plain list, which is null until the LiveData first
    // emits because observeAsState gets no initial value here.
    val seasons by playerViewModel.seasons.observeAsState()
    // Kept as a State object rather than unwrapped, so each item receives the holder itself and
    // reads its current value there.
    val m3u8Series = playerViewModel.m3u8Series.observeAsState()
    // The column's list state and scope are created once here and handed to every season item.
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(Dp(pxToDp(25f)))
    ) {
        // While seasons is still null, the builder returns with no items and the column stays
        // empty; the first emission recomposes this and fills it.
        val seasonList = seasons ?: return@LazyColumn
        // One entry per season; each item receives the whole list and its index, so the factory
        // must pick its own season by index.
        items(seasonList.size) { index ->
            SeasonListItemContent(
                seasonList, m3u8Series, playerViewModel, coroutineScope, scrollState
            )(this, index)
        }
    }
}

// Subtitle settings section: language, text size, text colour, background colour and subtitle height.
@Composable
fun VideoPlayerSubtitleSection(playerViewModel: VideoPlayerViewModel) {
    val firstOption = FocusRequester()
    LaunchedEffect(true) {
    }
    // Scroll state for the whole settings column; only the language row scrolls it, through its
    // onFocus callback.
    val scrollState = rememberScrollState()
    // Scope used to launch that scroll when a language option gains focus.
    val coroutineScope = rememberCoroutineScope()
    // The observed copy serves the height readout and the two height buttons, while every write
    // goes to _subSetting.
    val subSetting by playerViewModel.subSetting.observeAsState()
    // All headings and rows are aligned to the end, and every group gets 25dp of bottom padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        //subtitle language
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText(
                text = "زبان",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h2
            )
            Spacer(modifier = Modifier.height(15.dp))
            // A click copies the current SubSetting with only language replaced, so the other
            // fields stay as they were; if _subSetting holds null, the safe call keeps it null.
            // The launch runs the suspend block that ScrollSubtitleSectionToTop(scrollState)
            // returns.
            VideoPlayerSubtitleButtonRow(
                playerViewModel = playerViewModel,
                onClick = { lang ->
                    playerViewModel._subSetting.value =
                        playerViewModel._subSetting.value?.copy(language = lang)
                },
                options = listOf("فارسی", "انگلیسی", "فارسی-انگلیسی", "بدون زیرنویس"),
                onFocus = {
                    coroutineScope.launch(block = ScrollSubtitleSectionToTop(scrollState))
                }
            )
        }

        //subtitle font size
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText(
                text = "اندازه متن",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h2
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Five size options; whatever string the row reports is stored unchanged as fontSize.
            VideoPlayerSubtitleButtonRow(
                playerViewModel = playerViewModel,
                onClick = { size ->
                    playerViewModel._subSetting.value =
                        playerViewModel._subSetting.value?.copy(fontSize = size)
                },
                options = listOf("خیلی کوچک", "کوچک", "متوسط", "بزرگ", "خیلی بزرگ")
            )
        }

        //subtitle text color
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText(
                text = "رنگ متن",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h2
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Two text colour choices; no onFocus is given, so focusing these buttons leaves the
            // column's scroll position alone.
            VideoPlayerSubtitleButtonRow(
                playerViewModel = playerViewModel,
                onClick = { color ->
                    playerViewModel._subSetting.value =
                        playerViewModel._subSetting.value?.copy(textColor = color)
                },
                options = listOf("زرد", "سفید")
            )
        }

        //subtitle background color
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText(
                text = "رنگ پس زمینه",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h2
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Three background choices, stored the same way in backgroundColor.
            VideoPlayerSubtitleButtonRow(
                playerViewModel = playerViewModel,
                onClick = { color ->
                    playerViewModel._subSetting.value =
                        playerViewModel._subSetting.value?.copy(backgroundColor = color)
                },
                options = listOf("مشکی", "تیره کم رنگ", "بدون رنگ")
            )
        }

        //subtitle height
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText(
                text = "ارتفاع زیرنویس",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h2
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The height control is a row of add button, current value and remove button, centred
            // vertically.
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                val upIcon = painterResource(id = R.drawable.ic_baseline_add_24)
                // The add button lowers subHeight by one, and the readout shows subHeight times
                // -1, so the shown number rises: from subHeight -3 (shown 3), a click stores -4
                // (shown 4). The new value is computed from the observed subSetting, not from
                // _subSetting.
                SubHeightIcon(
                    onClick = {
                        playerViewModel._subSetting.value =
                            playerViewModel._subSetting.value?.copy(subHeight = subSetting
                                ?.subHeight!! - 1)
                    },
                    painter = upIcon,
                    "add"
                )
                // When subSetting or its subHeight is null, the safe calls yield null and the text
                // shows the string null.
                NamaText(
                    text = ((subSetting?.subHeight)?.times(-1)).toString(),
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    fontSize = R.string.font_size_h2,
                    modifier = Modifier.padding(horizontal = 25.dp)
                )
                val downIcon = painterResource(id = R.drawable.ic_baseline_remove_24)
                // The remove button raises subHeight by one, so the shown value falls: -4 (shown
                // 4) becomes -3 (shown 3).
                SubHeightIcon(
                    onClick = {
                        playerViewModel._subSetting.value =
                            playerViewModel._subSetting.value?.copy(subHeight = subSetting
                                ?.subHeight!! + 1)
                    },
                    painter = downIcon,
                    desc = "remove"
                )
            }

        }
    }
}

// One of the two subtitle height buttons.
@Composable
fun SubHeightIcon(onClick: () -> Unit, painter: Painter, desc: String) {
    // Both height buttons use FocusableIcon with a white tint and a fixed size of 60; only the
    // painter, description and action differ.
    FocusableIcon(
        painter = painter,
        contentDescription = desc,
        tint = Color.White,
        onClick = onClick,
        size = 60f
    )
}

// Draws the quality, channel and dub selectors for the video player.
@Composable
fun VideoPlayerQualitySection(
    qualities: List<String>,
    channels: Boolean,
    playerViewModel: VideoPlayerViewModel
) {
    // Kept as State; the dub group below appears only after this holds a non-empty list.
    val dubList = playerViewModel.dubList.observeAsState()

    Column(
        verticalArrangement = Arrangement.spacedBy(Dp(pxToDp(25f)))
    ) {
        // The quality group is always drawn and uses the caller's list with type "quality".
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
            modifier = Modifier.fillMaxWidth()
        ) {
            NamaText("کیفیت", Color.White, FontWeight.Normal, R.string.font_size_h2)
            VideoPlayerSettingButtons(
                playerViewModel,
                qualities,
                "quality"
            )
        }
        // The channel group is drawn only when the caller passes channels = true, and its options
        // are fixed to 2ch, 6ch and default.
        if (channels) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
                modifier = Modifier.fillMaxWidth()
            ) {
                NamaText("کانال صدا", Color.White, FontWeight.Normal, R.string.font_size_h2)
                VideoPlayerSettingButtons(
                    playerViewModel,
                    listOf("2ch", "6ch", "default"),
                    "channel"
                )
            }
        }
        // isNullOrEmpty covers both the null before the first emission and an empty list, so the
        // !! on the next use cannot meet null here.
        if (!dubList.value.isNullOrEmpty()) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
                modifier = Modifier.fillMaxWidth()
            ) {
                NamaText("زبان", Color.White, FontWeight.Normal, R.string.font_size_h2)
                VideoPlayerDub(playerViewModel, dubList.value!!, "dubs")
            }
        }
    }
}

/**
 * Row of subtitle option buttons that requests focus once on entering composition. Each option's
 * click reports a String to onClick and its focus calls onFocus; both default to no-ops.
 */
@Composable
fun VideoPlayerSubtitleButtonRow(
    playerViewModel: VideoPlayerViewModel,
    onClick: (String) -> Unit = {},
    options: List<String>,
    onFocus: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // This row's own list state, handed to every option together with scope.
    val listState = rememberLazyListState()
    // Observed as State, so a change to the subtitle settings recomposes the row's options.
    val subSetting = playerViewModel.subSetting.observeAsState()
    // Remembered, so the effect below requests the requester that the options are bound to.
    val focusRequester = remember { FocusRequester() }
    // Runs only on first composition; requestFocus needs the requester already attached through a
    // focusRequester modifier to an item in this row.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }

    // reverseLayout places the first option at the end of the row, matching the end-aligned
    // headings; the padding and gaps are pixel values turned into dp.
    LazyRow(
        modifier = Modifier.fadeRowList(),
        state = listState,
        contentPadding = PaddingValues(start = Dp(pxToDp(70f)), end = Dp(pxToDp(70f))),
        reverseLayout = true,
        horizontalArrangement = Arrangement.spacedBy(Dp(pxToDp(25f))),
    ) {
        // Each option is a button that reports its own text; the options that match the
        // current settings are marked.
        itemsIndexed(options) { idx, _ ->
            SubtitleOptionListItemContent(
                options, focusRequester, onClick, subSetting, onFocus, scope, listState, options
            )(this, idx)
        }
    }
}

/**
 * Lays out episode cards in rows of at most eight: chunked(8) turns 20 episodes into rows of 8, 8
 * and 4. Each row remembers its own LazyRow state, and the rows are emitted one after another into
 * the caller's layout with no container of their own. map is used only to emit rows, and its
 * result is dropped. One FocusRequester is shared by all rows.
 */
@Composable
fun VideoPlayerEpisodes(
    playerViewModel: VideoPlayerViewModel,
    episodes: List<Hls>,
    onFocus: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // Both selections are passed to every card as State objects, so cards recompose when the view
    // model changes either one.
    val selectedSeason = playerViewModel.selectedSeason.observeAsState()
    val selectedEpisode = playerViewModel.selectedEpisode.observeAsState()
    // One requester, bound to the selected episode card in whichever row it is.
    val focusRequester = remember { FocusRequester() }
    // One row per chunk of eight episodes
    episodes.chunked(8).map { batches ->
        // Each row scrolls on its own.
        LazyRow(
            state = rememberLazyListState(),
           contentPadding = PaddingValues(start = Dp(pxToDp(70f)), end = Dp(pxToDp(70f))),
            reverseLayout = true,
            horizontalArrangement = Arrangement.spacedBy(Dp(pxToDp(25f))),
        ) {
            // The selected episode takes the focus; a click closes the panel and plays the episode.
            itemsIndexed(batches) { idx, _ ->
                EpisodeListItemContent(
                    batches, focusRequester, onFocus, selectedSeason, selectedEpisode, playerViewModel
                )(this, idx)
            }
        }
    }
}

/**
 * Reversed row of dub buttons, one per entry in items. Each button gets the list, the shared
 * requester, the observed selected dub, the view model, the scope and the row state.
 */
@Composable
fun VideoPlayerDub(
    playerViewModel: VideoPlayerViewModel,
    items: List<Dub>,
    type: String
) {
    val coroutineScope = rememberCoroutineScope()
    val dubListState = rememberLazyListState()
    // Observed so that a new dub selection in the view model recomposes the buttons.
    val selectedDub = playerViewModel.selectedDub.observeAsState()
    // Remembered, so the requester attached to a button stays the one asked for focus.
    val firstFocusRequester = remember { FocusRequester() }
    // pxToDp(...).dp gives the same spacing and padding as the Dp(pxToDp(...)) form used by the
    // other rows.
    LazyRow(
        modifier = Modifier
            .fadeRowList(),
        state = dubListState,
        contentPadding = PaddingValues(start = pxToDp(70f).dp, end = pxToDp(70f).dp),
        reverseLayout = true,
        horizontalArrangement = Arrangement.spacedBy(pxToDp(25f).dp),
    ) {
        // A click selects the dub's language; the focused dub is kept in view.
        itemsIndexed(
            items = items
        ) { index, _ ->
            DubListItemContent(
                items, firstFocusRequester, selectedDub, playerViewModel, coroutineScope, dubListState, items
            )(this, index)
        }
    }
}

/**
 * One reversed row serves both quality and channel choices: type and onFocus are forwarded
 * unchanged to SettingListItemContent, together with both observed selections, so a change to
 * either recomposes the row.
 */
@Composable
fun VideoPlayerSettingButtons(
    playerViewModel: VideoPlayerViewModel,
    items: List<String>,
    type: String,
    onFocus: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    val itemListState = rememberLazyListState()
    val selectedQuality = playerViewModel.selectedQuality.observeAsState()
    val selectedChannel = playerViewModel.selectedChannel.observeAsState()
    // Remembered, so one requester survives recomposition; it is handed to every item of this row.
    val firstFocusRequester = remember { FocusRequester() }

    LazyRow(
        modifier = Modifier
            .fadeRowList(),
        state = itemListState,
        contentPadding = PaddingValues(start = pxToDp(70f).dp, end = pxToDp(70f).dp),
        reverseLayout = true,
        horizontalArrangement = Arrangement.spacedBy(pxToDp(25f).dp),
    ) {
        // A click picks the quality or the channel and closes the panel.
        itemsIndexed(
            items = items
        ) { index, _ ->
            SettingListItemContent(
                items, firstFocusRequester, selectedChannel, selectedQuality, type, playerViewModel, onFocus, coroutineScope, itemListState, items
            )(this, index)
        }
    }
}

// Maps a setting value to the label shown on its button.
fun getItemText(item: String): String =
    when (item) {
        "AUTO" -> "خودکار"
        "default" -> "خودکار"
        "2ch" -> "2 کانال"
        "6ch" -> "6 کانال"
        else -> item
    }

// Subtitle line: HTML stripped to plain text, centered on a rounded background.
// fontSize is a string resource holding the size in px.
@Composable
fun NamaTextSubtitle(
    text: String,
    color: Color,
    fontWeight: FontWeight,
    fontSize: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black
) {
    // Html.fromHtml parses any markup in the cue and toString keeps only the text, so tags such as
    // <i> disappear. fontSize names a string resource whose text is parsed with toFloat, so a
    // non-numeric value throws NumberFormatException, and is then converted from px to sp.
    // RoundedCornerShape(17) rounds each corner by 17 percent of the shorter side, and text past
    // five lines ends in an ellipsis.
    Text(
        text = Html.fromHtml(text).toString(),
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(17))
            .padding(10.dp),
        color = color,
        fontSize = pxToSp(stringResource(fontSize).toFloat()).sp,
        fontWeight = fontWeight,
        fontFamily = iranSansX,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 5
    )
}

/**
 * Title block at the top end of the player, with 43px top and 51px end padding, both converted to
 * dp. It shows the title in h1 size and, only when data.season is not null, a second line in h3
 * size.
 */
@Composable
fun VideoPlayerTitle(
    modifier: Modifier = Modifier,
    data: Info,
    title: String
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = pxToDp(43f).dp,
                end = pxToDp(51f).dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    )
    {
        NamaText(
            text = title,
            color = Color.White,
            fontWeight = FontWeight.Normal,
            fontSize = R.string.font_size_h1
        )
        if(data.season != null)
        {
            // The line interpolates season first and then episode, with a leading space; episode
            // is not checked for null on its own.
            NamaText(
                text = " فصل ${data.season} - قسمت ${data.episode}",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h3
            )
        }
    }
}

// Center playback controls of the video player: the seek-backward, play/pause and
// seek-forward icons, laid out in a row and bound to the player view model.
@Composable
fun VideoPlayerCenterControls(
    playerViewModel: VideoPlayerViewModel,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    val context = LocalContext.current

    // The loader registers SvgDecoder so raw resources in SVG format can be decoded, and crossfade
    // animates each painter's change when its image arrives; it is built again on each composition
    // of this function.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()

    playerViewModel.isMovie.observeAsState(false)

    // The three icons are spaced 200px apart, converted to dp, and centred vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(pxToDp(200f).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each icon has a normal painter and a filled one; FocusableIcon gets the filled painter
        // as focusedIcon.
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
        // The normal and focused painters switch on the same isPlaying value, so the button shows
        // pause or play consistently whether or not it has focus.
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

        // The only icon with a FocusRequester and selected = true; the effect at the end of this
        // function requests focus on it.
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

        // Mirrors the backward button, calling seekForwardPlayer instead.
        FocusableIcon(
            painter = painterForward,
            focusedIcon = painterForwardFill,
            enabled = enabled,
            contentDescription = "Seek Forward",
            tint = Color.White,
            onClick = { playerViewModel.seekForwardPlayer() }
        )
    }

    // Runs once, after the Row above has attached playFocusRequester. Focus is requested first and
    // only then is playButtonInitialized set, so a true flag means the request has already been
    // made.
    LaunchedEffect(true) {
        playerViewModel.playFocusRequester.requestFocus()
        playerViewModel.playButtonInitialized = true
    }
}

/**
 * A 50 by 50 dp outlined icon button with a zero-width transparent border and a transparent
 * container, so only the icon shows. The icon's explicit tint, light grey at 80% alpha, replaces
 * the white content colour.
 */
@Composable
fun PlayerControlsIcon(icon: ImageVector, contentDescription: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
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

/**
 * Icon button whose unfocused look is the async-loaded icon tinted lightPaint, and whose focused
 * look is a bitmap from GPUImage's colour-invert filter. iconDimension is passed through as
 * FocusableIcon's size.
 */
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

    // A new filter and GPUImage are created on every composition; the filtered Bitmap is then
    // wrapped with asImageBitmap so Compose can paint it.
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
 * Menu entry: icon is an Int, label is the text, and isSelected defaults to false. As a data
 * class, two items with equal fields are equal and can be copied with copy.
 */
data class MenuItem(
    val icon: Int,
    val label: String,
    val isSelected: Boolean = false
)

/**
 * A FontFamily holding the single font R.font.glyph_icons_ios16, so any Text using it draws that
 * font's glyphs for its characters.
 */
val LocalGlyphIconFontFamily =
    androidx.compose.ui.text.font.FontFamily(
        listOf(androidx.compose.ui.text.font.Font(R.font.glyph_icons_ios16))
    )

/**
 * Eleven icon names in order; icon_next_episode appears twice, at positions 0 and 6, so indexOf on
 * that name always returns 0.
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

// Small readers and writers that pull current values out of Compose state holders for the
// bottom, center, season, subtitle, quality and player control sections.

private fun readBottomControlsFlag(value: MutableState<Boolean>): Boolean = value.value
/**
 * Setting value notifies every composition that read this state, so each one recomposes with
 * newValue.
 */
private fun writeBottomControlsFlag(value: MutableState<Boolean>, newValue: Boolean) {
    value.value = newValue
}
/**
 * Each reader returns the holder's current value; a read inside a composable subscribes that
 * composable to later changes.
 */
private fun readSeasonNumbers(value: State<List<Int>>): List<Int> = value.value
/**
 * Marked internal rather than private, so it can be called from anywhere in this module, not only
 * from this file.
 */
internal fun readSeasonHls(value: State<List<Hls>>): List<Hls> = value.value
private fun readSubtitleSetting(value: State<SubSetting>): SubSetting = value.value
private fun readQualityDubs(value: State<List<Dub>>): List<Dub> = value.value
internal fun readSubtitleButtonSetting(value: State<SubSetting>):
        SubSetting = value.value

/**
 * This reader and the next one are identical; a null episode number is returned as null.
 */
internal fun readEpisodeNumber(value: State<Int?>): Int? = value.value
internal fun readEpisodeNumberAlt(value: State<Int?>): Int? = value.value
/**
 * The nullable String readers pass null through, so callers must handle a missing label.
 */
internal fun readDubLabel(value: State<String?>): String? = value.value
internal fun readSettingButtonLabel(value: State<String?>): String? = value.value
internal fun readSettingButtonLabelAlt(value: State<String?>): String? = value.value
private fun readPlayerHls(value: State<Hls>): Hls = value.value
private fun readPlayerLabel1(value: State<String?>): String? = value.value
private fun readPlayerLabel2(value: State<String?>): String? = value.value
private fun readPlayerLabel3(value: State<String?>): String? = value.value
private fun readPlayerFlag(value: State<Boolean>): Boolean = value.value
private fun readPlayerSubtitle(value: State<SubSetting>): SubSetting = value.value
/**
 * The Boolean? readers return null as is, so a caller must tell null apart from false.
 */
private fun readPlayerBoolean1(value: State<Boolean?>): Boolean? = value.value


private fun readPlayerBoolean3(value: State<Boolean?>): Boolean? = value.value
private fun readPlayerBoolean4(value: State<Boolean?>): Boolean? = value.value
/**
 * Non-null Boolean reader; the value is always true or false.
 */
private fun readCenterControlsFlag(value: State<Boolean>): Boolean = value.value
/**
 * Returns the Color currently held, for the bottom controls.
 */
private fun readBottomControlsColor(value: State<Color>): Color =
    value.value

private fun readBottomControlsBoolean1(value: State<Boolean?>): Boolean? =
    value.value

private fun readBottomControlsBoolean2(value: State<Boolean?>): Boolean? =
    value.value

/**
 * Block-bodied form of the same read as the other Boolean? readers, with the same result.
 */
private fun readPlayerBoolean2(value: State<Boolean?>): Boolean? {
    return value.value
}
