/*
 * Builds a search page with Jetpack Compose, split into two panes. The left pane cross-fades
 * between filter lists and a results area, which shows either a message or a four-column grid; the
 * right pane holds an on-screen keyboard. Each key sends a string to a handler remembered in
 * NamaKeyboard, which edits a local text state. A LaunchedEffect passes every new text to
 * SearchPageScreen, which writes it to the view model's query and queues a search task in a shared
 * flow debounced by 800 ms. The search and getNextPage helpers read the query State only when they
 * run, and results come back through LiveData observed as Compose state.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.searchParameters.Choice
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

// Search page: the advanced filter lists or the results grid on the left, the on-screen keyboard on the right.
@OptIn(FlowPreview::class, ExperimentalComposeUiApi::class)
@Composable
fun SearchPageScreen(
    modifier: Modifier = Modifier,
    model: SearchPageViewModel = hiltViewModel(),
    navController: NavController,
    enabled: Boolean,
) {
    // The State object is kept as well as its delegated value, because SearchResultGrid takes the
    // holder and not a snapshot of the list.
    val searchResultState = model.searchResults.observeAsState()
    val searchResult by searchResultState
    val manager = LocalFocusManager.current
    // createRefs hands out distinct FocusRequesters by destructuring. The first is passed to the
    // keyboard as its downFocusRequester, the second sits on the keyboard column, and the third
    // reaches the utility row's space key.
    val (advancedSearchFRefs, travelListFocusRefs, keyboardRef) = FocusRequester.createRefs()
    // The grid's scroll state comes from the view model rather than being remembered here. The
    // same state object is passed on to the grid content.
    val gridState = model.listState.collectAsState()

    // The scope is tied to this composition and is cancelled when the screen leaves it. The filter
    // scroll animation and the queued search tasks launch in it.
    val coroutineScope = rememberCoroutineScope()

    // Starts false, so the results side is shown first. The Crossfade below gets this holder and
    // reads its value inside the content lambda.
    val searchFormVisible = remember {
        mutableStateOf(false)
    }
    // Remembered at screen level rather than inside the Crossfade content, so the filter column
    // keeps its scroll position while this screen stays composed.
    val advancedSearchScrollState = rememberScrollState()
    val searchParameters by model.searchParameters.observeAsState()
    // The default text is shown until the LiveData first emits, and it is the message displayed
    // whenever there are no results.
    val searchString by model.searchString.observeAsState("جستجو کنید...")
    val queryState = model.query.observeAsState("")
    // The query is also kept as a State holder so that a queued search task can read the latest
    // text when it finally runs.
    val query by queryState
    // With one extra buffer slot and DROP_OLDEST, tryEmit never suspends and never fails. If a
    // task is already waiting, the new one replaces it, so a fast typist cannot back up the flow.
    val searchJob: MutableSharedFlow<() -> Unit> =
        remember { MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    // Runs only the latest queued task once input has been idle for 800 ms
    LaunchedEffect(key1 = true) {
        // Keyed on a constant, so the collector starts once and lives as long as this screen stays
        // composed. debounce restarts its 800 ms timer on every emission, and each task runs
        // inside this collector's coroutine.
        searchJob.debounce(800).collect {
            it()
        }
    }
    // The left pane takes all the width the fixed-width keyboard column does not use, because of
    // its weight of 1.
    Row(
        modifier = modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Crossfade(
            targetState = searchFormVisible,
            modifier = Modifier
                .weight(1f)
                .padding(top = 30f.pxToDp().dp, bottom = 30f.pxToDp().dp)
        ) { state ->
            when (state.value) {
                // Uses End alignment, so the list titles and rows line up on the right edge of the
                // pane.
                true -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(advancedSearchScrollState),
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Each list below unwraps its field with !!, so this branch needs
                    // searchParameters and all of those fields to be non-null whenever it is
                    // shown.
                    if (!searchParameters?.min_year.toString()
                            .isNullOrBlank()
                    ) {
                        AdvancedSearchList(
                            listName = "نوع",
                            items = searchParameters?.type!!,
                            enabled = enabled,
                            onFocus = {
                                coroutineScope.launch {
                                    // Only the first list scrolls the column back to the top when
                                    // it gains focus, so the column's top stays in view when focus
                                    // enters the first list.
                                    advancedSearchScrollState.animateScrollTo(0)
                                }
                            }
                        )
                        AdvancedSearchList(
                            listName = "ژانر",
                            items = searchParameters?.genre!!,
                            enabled = enabled
                        )
                        // EncoderList takes plain strings, whereas AdvancedSearchList takes Choice
                        // objects. The encoder and age fields are string lists.
                        EncoderList(
                            listName = "انکودر",
                            items = searchParameters?.encoder!!,
                            enabled = enabled
                        )
                        AdvancedSearchList(
                            listName = "کیفیت",
                            items = searchParameters?.quality!!,
                            enabled = enabled
                        )
                        AdvancedSearchList(
                            listName = "کشور",
                            items = searchParameters?.country!!,
                            enabled = enabled
                        )
                        AdvancedSearchList(
                            listName = "زبان",
                            items = searchParameters?.language!!,
                            enabled = enabled
                        )
                        EncoderList(
                            listName = "رده سنی",
                            items = searchParameters?.age!!,
                            enabled = enabled
                        )
                        AdvancedSearchList(
                            listName = "امتیاز",
                            items = searchParameters?.imdb_rate!!,
                            enabled = enabled
                        )
                        AdvancedSearchList(
                            listName = "شبکه",
                            items = searchParameters?.channel!!,
                            enabled = enabled
                        )

                        // The sort options are a fixed local list and do not come from the search
                        // parameters.
                        EncoderList(
                            listName = "مرتب سازی",
                            items = listOf(
                                "همه",
                                "بروز شده",
                                "سال تولید",
                                "محبوب ترین",
                                "امتیاز IMDb",
                                "امتیاز 30نما"
                            ),
                            enabled = enabled
                        )
                    }
                }

                false -> {
                    // Both a null list and an empty list lead to the message column rather than
                    // the grid.
                    if (searchResult.isNullOrEmpty()
                        || searchResult == null
                    )
                        // The 250 px bottom padding moves the centred message up from the middle
                        // of the pane.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = 250f.pxToDp().dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            NamaText(
                                text = searchString,
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                fontSize = R.string.font_size_h1
                            )
                        }
                    else
                        searchResult?.let { searchResultList ->
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(4),
                                modifier = Modifier
                                    .padding(start = 16f.pxToDp().dp, top = 16f.pxToDp().dp),
                                state = gridState.value,
                                contentPadding = PaddingValues(
                                    start = 40f.pxToDp().dp,
                                    top = 40f.pxToDp().dp,
                                    bottom = 50f.pxToDp().dp
                                ),
                                verticalArrangement = Arrangement.spacedBy(38f.pxToDp().dp)
                            ) {
                                // SearchResultGrid returns a function that is applied to the
                                // grid's scope, passed as this, and that function adds the items
                                // to this grid. It gets the query and results as State holders,
                                // plus the shared grid state and scope.
                                SearchResultGrid(
                                    searchResultList,
                                    model,
                                    navController,
                                    enabled,
                                    coroutineScope,
                                    gridState,
                                    searchResultState,
                                    queryState
                                )(this)
                            }
                        }
                }
            }
        }
        // The keyboard pane has a fixed width of 472 px and a fixed height of 1032 px, both
        // converted to dp, so its size does not depend on the results.
        Column(
            modifier = Modifier
                .width(472f.pxToDp().dp)
                .height(1032f.pxToDp().dp)
                .padding(top = 48f.pxToDp().dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The keyboard column carries the second focus requester. Every text change ends in
            // inputChange below: it stores the text in the view model's query, then queues a
            // search task.
            NamaKeyboard(
                modifier = Modifier.focusRequester(travelListFocusRefs),
                downFocusRequester = advancedSearchFRefs,
                utilFocusRequester = keyboardRef,
                inputChange = {
                    model._query.value = it
                    //Text change delay
                    // The task reads the query state when it runs after the debounce, not the
                    // value passed in with the keystroke that queued it, and searches only from
                    // three characters on.
                    searchJob.tryEmit(LaunchSearch(coroutineScope, model, queryState))
                }, viewModel = model, enabled = enabled
            )
        }
    }
}

/**
 * Gets its text through currentQuery on each call, so the value used is whatever the State holds
 * when the debounced task runs.
 */
suspend fun search(
    model: SearchPageViewModel,
    query: State<String>,
) {
    // Only search once at least three characters have been typed
    if (currentQuery(query).length >= 3) {
        // The State is read a second time here. The text sent is the current value, which matches
        // the one checked above unless the query changed between the two reads.
        model.getSearchResult(currentQuery(query))
    }
}

/**
 * Unlike search, this has no minimum-length check and asks the view model for the next page with
 * whatever text is current.
 */
suspend fun getNextPage(
    model: SearchPageViewModel,
    query: State<String>,
) {
    model.getNextPage(currentQuery(query))
}

/**
 * Keeps the typed text in a local state seeded from the view model's query, and reports every
 * change through inputChange. It swaps between English and Persian layouts, which share the same
 * text state and focus requesters.
 */
@Composable
fun NamaKeyboard(
    modifier: Modifier = Modifier,
    downFocusRequester: FocusRequester,
    utilFocusRequester: FocusRequester,
    inputChange: (String) -> Unit = {},
    viewModel: SearchPageViewModel,
    enabled: Boolean
) {
    // remember seeds the text only once, from the query LiveData, which must already hold a value
    // here because of !!. Later changes to the view model's query are not copied back into this
    // state.
    val inputString = remember { mutableStateOf(viewModel.query.value!!) }

    // Keyed on the text, so it runs once with the seeded value on first composition and again for
    // each distinct new value. Clearing an already empty string writes "" over "", which changes
    // nothing and triggers no search.
    LaunchedEffect(inputString.value) {
        inputChange(inputString.value)
    }


    // Starts true, so the English layout is shown first. The language key code in a handler flips
    // it.
    val isKeyboardEng = remember { mutableStateOf(true) }
    Column(
        modifier = modifier
            .width(pxToDp(312f).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchInputs(inputString.value)
        Spacer(Modifier.height(pxToDp(24f).dp))
        // Cross-fades on the boolean itself, so switching language animates between the two
        // keyboards.
        Crossfade(
            targetState = isKeyboardEng.value
        ) { isEng ->
            if (isEng) {
                // Keyed on the two MutableState holders, whose identity stays fixed, so the
                // handler is built once per layout and not on every recomposition.
                val inputFunction = remember(inputString, isKeyboardEng) {
                    EnglishKeyboardInput(inputString, isKeyboardEng)
                }
                KeyboardEn(inputFunction, downFocusRequester, utilFocusRequester, enabled)
            } else {
                val inputFunction = remember(inputString, isKeyboardEng) {
                    FarsiKeyboardInput(inputString, isKeyboardEng)
                }
                KeyboardFa(inputFunction, downFocusRequester, utilFocusRequester, enabled)
            }
        }

    }
}

private fun currentQuery(query: State<String>): String {
    return query.value
}

// Key codes: "-5" backspace, "-2" space, "-3" clear, "-4" switch keyboard language
private fun keyboardEnChange(
    inputString: MutableState<String>,
    isKeyboardEng: MutableState<Boolean>
) = { s: String ->
    if (s == "-5") {
        if (inputString.value != "") {
            // Drops the last character, for example "abc" becomes "ab". The check above keeps an
            // empty string from reaching substring with an end of -1.
            inputString.value = inputString.value.substring(0, inputString.value.length - 1)
        }
    } else if (s == "-2") {
        inputString.value += " "
    } else if (s == "-3") {
        inputString.value = ""
    } else if (s == "-4") {
        isKeyboardEng.value = false
    } else if (s.length > 1) {
        // Multi-character input appends the part after the first dash: "x-y" appends "y". The
        // control codes are tested first because they are also two characters long, and "-5" would
        // otherwise split into "" and "5" and append "5".
        val splitString = s.split("-")
        inputString.value += splitString[1]
    } else
        inputString.value += s
}

/**
 * Same control codes as the English handler, except that "-4" switches back to English. There is
 * no dash-splitting branch, so any other string is appended as it is.
 */
private fun keyboardFaChange(
    inputString: MutableState<String>,
    isKeyboardEng: MutableState<Boolean>
) = { s: String ->
    if (s == "-5") {
        if (inputString.value != "") {
            inputString.value = inputString.value.substring(0, inputString.value.length - 1)
        }
    } else if (s == "-2") {
        inputString.value += " "
    } else if (s == "-3") {
        inputString.value = ""
    } else if (s == "-4") {
        isKeyboardEng.value = true
    }
    else if (s == "ك") {
        // Replaces the Arabic kaf with the Persian letter, so queries typed here always use the
        // Persian form.
        inputString.value += "ک"
    }
    else if (s == "ي") {
        // Replaces the Arabic yeh with the Persian yeh, for the same reason as the kaf mapping
        // above.
        inputString.value += "ی"
    } else
        inputString.value += s
}

// Search input row: a rounded box showing the input text. The focus and error animations
// are computed here but not applied to the layout.
@Composable
fun SearchInputs(input: String) {
    // Both flags start false and nothing in this function changes them, so every animated value
    // stays at its unfocused, error-free target.
    val isFocused = remember { mutableStateOf(false) }
    val hasError = remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (isFocused.value) 1.3f else 1f,
        animationSpec = TweenSpec(200)
    )
    val textColor by animateColorAsState(
        targetValue = if (isFocused.value && !hasError.value) Color.White else colorResource(id = R.color.color_bg_9)
    )
    val textDeviceColor by animateColorAsState(
        targetValue = if (isFocused.value && !hasError.value) Color.Black else Color(0xFF999999)
    )
    val borderColor by animateColorAsState(
        targetValue = if (hasError.value) Color.Red else colorResource(id = R.color.color_bg_9)
    )
    val textColor2 by animateColorAsState(
        targetValue = if (hasError.value) Color.White else Color(0xFF999999)
    )
    val backgroundColor3 by animateColorAsState(
        targetValue = if (hasError.value) Color.Red else Color.Transparent
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(pxToDp(14f).dp)
    ) {
        // Inside the Row, the weight of 1 decides the box's width, so the box fills whatever the
        // row allows rather than keeping exactly 248 px.
        Box(
            modifier = Modifier
                .width(pxToDp(248f).dp)
                .height(pxToDp(50f).dp)
                .weight(1f)
                .background(colorResource(id = R.color.color_bg_9),shape = RoundedCornerShape(15)),
            contentAlignment = Alignment.Center
        ) {

            // Shows the raw input. An empty string leaves the box blank, with no placeholder.
            NamaText(
                text = input,
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h4
            )
        }
    }
}

// Draws a focusable, clickable icon key that scales and changes its colour when focused.
@Composable
fun KeyboardKeysUtil(
    icon: Painter,
    modifier: Modifier = Modifier,
    onFocusChanged: () -> Unit = {},
    onClick: () -> Unit = {},
    enabled: Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    var isFocused by remember { mutableStateOf(false) }
    val animatedScale by animateFloatAsState(
        targetValue = if (isFocused) 1.3f else 1f,
        animationSpec = tween(durationMillis = 200)
    )
    // Holds 0 or 1. Unlike KeyboardKey, the elevation drops as soon as focus leaves, without
    // waiting for the shrink animation.
    var focusEffectElevation by remember { mutableStateOf(0f) }

    Row(
        modifier = modifier
            .scale(animatedScale)
            .size(pxToDp(48f).dp)
            .background(
                if (isFocused) {
                    Color.White
                } else {
                    colorResource(id = R.color.color_bg_9)
                }, RoundedCornerShape(7)
            )
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
                // The callback fires only when focus is gained, never when it is lost.
                if (focusState.isFocused) onFocusChanged()
                // Raises the focused key above its neighbours while it is scaled up
                coroutineScope.launch {
                    focusEffectElevation = if (focusState.isFocused) 1f else 0f
                }
            }
            .clickable(enabled = enabled) { onClick() }
            .focusable(enabled = enabled)
            .zIndex(focusEffectElevation),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = "search page icon",
            modifier = Modifier.size(pxToDp(24f).dp),
            tint = if (isFocused) Color.Black else Color(0xFF999999)
        )
    }
}

// Keyboard row that lays out the first six characters of [chars] as keys side by side
// and forwards each typed character to [onChar].
@Composable
fun KeyboardRow(
    chars: List<String>,
    modifier: Modifier = Modifier,
    onChar: (String) -> Unit = {},
    enabled: Boolean,
) {
    // Six 48 px keys take 288 px of the 308 px row, so SpaceBetween spreads the remaining 20 px
    // over five gaps of 4 px each.
    Row(
        modifier = modifier
            .width(Dp(pxToDp(308f)))
            .height(Dp(pxToDp(48f))),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // chars must hold at least six entries or indexing throws. Entries past the sixth are
        // ignored.
        KeyboardKey(
            char = chars[0],
            onClick = { onChar(it) },
            enabled = enabled
        )
        KeyboardKey(
            char = chars[1],
            onClick = { onChar(it) },
            enabled = enabled
        )
        KeyboardKey(
            char = chars[2],
            onClick = { onChar(it) },
            enabled = enabled
        )
        KeyboardKey(
            char = chars[3],
            onClick = { onChar(it) },
            enabled = enabled
        )
        KeyboardKey(
            char = chars[4],
            onClick = { onChar(it) },
            enabled = enabled
        )
        KeyboardKey(
            char = chars[5],
            onClick = { onChar(it) },
            enabled = enabled
        )
    }
}

// Bottom row of the on-screen keyboard: language, trash, space and backspace keys.
// Each key reports its action ("language", "trash", "space", "delete") through onClick.
@Composable
fun KeyboardUtilRow(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
    downFocusRequester: FocusRequester,
    spaceFocusRequester: FocusRequester,
    enabled: Boolean
) {
    // The row is 308 px wide and holds four 72 px keys, so SpaceBetween leaves 20 px, split into
    // three gaps.
    Row(
        modifier = modifier
            .width(Dp(pxToDp(308f)))
            .height(Dp(pxToDp(48f)))
            .focusProperties { canFocus = true },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Switches between the English and the Persian layout.
        KeyboardKey(
            char = "A/ف",
            modifier = Modifier.width(Dp(pxToDp(72f))),
            onClick = remember(onClick) { { onClick("language") } },
            enabled = enabled
        )
        // The trash, space and backspace keys are icon keys. The language key is a text key whose
        // click ignores the character it receives and sends "language" instead.
        KeyboardKeysUtil(
            icon = painterResource(R.drawable.ic_trash),
            modifier = Modifier.width(Dp(pxToDp(72f))),
            onClick = remember(onClick) { { onClick("trash") } },
            enabled = enabled
        )
        // This key carries the requester that the screen passes in as its third focus ref, so code
        // holding that ref can move focus straight to the space key.
        KeyboardKeysUtil(
            icon = painterResource(R.drawable.ic_minus),
            modifier = Modifier
                .width(Dp(pxToDp(72f)))
                .focusRequester(spaceFocusRequester),
            onClick = remember(onClick) { { onClick("space") } },
            enabled = enabled
        )
        KeyboardKeysUtil(
            icon = painterResource(R.drawable.ic_backspace),
            modifier = Modifier.width(Dp(pxToDp(72f))),
            onClick = remember(onClick) { { onClick("delete") } },
            enabled = enabled
        )
    }
}

// On-screen English keyboard: six character rows plus the utility row.
// The row that last received focus is drawn above the others.
@Composable
fun KeyboardEn(
    onChar: (String) -> Unit,
    downFocusRequester: FocusRequester,
    utilFocusRequester: FocusRequester,
    enabled: Boolean
) {
    // The height is exact: seven 48 px rows plus six 4 px gaps make 336 + 24 = 360 px.
    Column(
        Modifier
            .width(pxToDp(308f).dp)
            .height(pxToDp(360f).dp),
        verticalArrangement = Arrangement.spacedBy(pxToDp(4f).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Records which row, "0" to "6", last held focus. Only that row gets a z-index of 1, so
        // its scaled-up keys draw over the rows next to it.
        val focus = remember { mutableStateOf("0") }
        val scope = rememberCoroutineScope()

        // Each row takes six consecutive letters from its start letter: a to f, then g to l, m to
        // r and s to x.
        val row1 = List(6) { char -> ('a' + char).toString() }
        KeyboardRow(
            chars = row1,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        // The write is launched in a coroutine rather than made directly inside
                        // the focus callback.
                        scope.launch {
                            focus.value = "0"
                        }
                    }
                }
                .zIndex(if (focus.value == "0") 1f else 0f),
            onChar = onChar, enabled = enabled
        )

        val row2 = List(6) { char -> ('g' + char).toString() }
        KeyboardRow(
            chars = row2,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "1" }
                    }
                }
                .zIndex(if (focus.value == "1") 1f else 0f),
            onChar = onChar, enabled = enabled
        )

        val row3 = List(6) { char -> ('m' + char).toString() }
        KeyboardRow(
            chars = row3,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "2" }
                    }
                }
                .zIndex(if (focus.value == "2") 1f else 0f),
            onChar = onChar, enabled = enabled
        )

        val row4 = List(6) { char -> ('s' + char).toString() }
        KeyboardRow(
            chars = row4,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "3" }
                    }
                }
                .zIndex(if (focus.value == "3") 1f else 0f),
            onChar = onChar, enabled = enabled
        )

        // Indices 0 and 1 give "y" and "z". Indices 2 to 5 give char - 1, so "1", "2", "3" and
        // "4".
        val row5 = List(6) { char ->
            if (char < 2) ('y' + char).toString() else (char - 1).toString()
        }
        KeyboardRow(
            chars = row5,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "4" }
                    }
                }
                .zIndex(if (focus.value == "4") 1f else 0f),
            onChar = onChar, enabled = enabled
        )

        // (char + 5) % 10 for indices 0 to 5 gives "5", "6", "7", "8", "9", "0", which finishes
        // the digits begun in the row above.
        val row6 = List(6) { char -> ((char + 5) % 10).toString() }
        KeyboardRow(
            chars = row6,
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "5" }
                    }
                }
                .zIndex(if (focus.value == "5") 1f else 0f),
            onChar = onChar, enabled = enabled
        )


        // The utility row reports through the same onChar handler as the letters, so its action
        // names arrive at the handler as ordinary strings.
        KeyboardUtilRow(
            modifier = Modifier
                .onFocusChanged {
                    if (it.hasFocus) {
                        scope.launch { focus.value = "6" }
                    }
                }
                .zIndex(if (focus.value == "6") 1f else 0f),
            onClick = onChar,
            downFocusRequester = downFocusRequester,
            spaceFocusRequester = utilFocusRequester,
            enabled = enabled
        )
    }
}

// AdvancedSearchList and EncoderList lay out a title and a horizontal lazy row of items.
@Composable
fun AdvancedSearchList(
    listName: String,
    items: List<Choice>,
    enabled: Boolean,
    onFocus: () -> Unit = {}
) {

    // This scope and list state are created per list and passed to each item, so an item can
    // scroll its own row.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()


    Column(
        modifier = Modifier
            .padding(top = pxToDp(20f).dp, bottom = pxToDp(20f).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {

        NamaText(
            text = listName,
            color = Color.White,
            fontWeight = FontWeight.Normal,
            fontSize = R.string.font_size_h1
        )

        // reverseLayout puts the first item at the right end and fills toward the left, which
        // matches the right-aligned title.
        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(
                start = pxToDp(20f).dp, end = pxToDp(40f).dp
            ),
            horizontalArrangement = Arrangement.spacedBy(pxToDp(10f).dp),
            state = listState,
            reverseLayout = true
        ) {


            // With a null key, items are identified by position, so reordering the list reuses
            // composables by index. AdvancedSearchListItemContent returns a function that is
            // applied to the item scope and index.
            items(
                items.size,
                key = null,
                contentType = { null },

                itemContent = { index ->
                    AdvancedSearchListItemContent(
                        items, enabled, onFocus, coroutineScope, listState, items
                    )(this, index)
                },

            )

        }

    }


}


@Composable
fun EncoderList(
    listName: String,
    items: List<String>,
    enabled: Boolean
) {

    // Same structure as AdvancedSearchList, but the items are plain strings and there is no focus
    // callback that scrolls the page.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()


    Column(
        modifier = Modifier
            .padding(top = pxToDp(20f).dp, bottom = pxToDp(20f).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {

        NamaText(
            text = listName,
            color = Color.White,
            fontWeight = FontWeight.Normal,
            fontSize = R.string.font_size_h1
        )

        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(
                start = pxToDp(20f).dp, end = pxToDp(40f).dp
            ),
            horizontalArrangement = Arrangement.spacedBy(pxToDp(10f).dp),
            state = listState,
            reverseLayout = true
        ) {


            // EncoderListItemContent is built with the row's scope and state, and the function it
            // returns is applied to each item's scope and index.
            items(
                items.size,
                key = null,
                contentType = { null },

                itemContent = { index ->
                    EncoderListItemContent(
                        items, enabled, coroutineScope, listState, items
                    )(this, index)
                },

                )

        }

    }

}

// A single key of the search keyboard: it grows and changes colour while focused,
// raises its z-index while focused, and reports clicks and focus changes.
@Composable
fun KeyboardKey(
    char: String,
    modifier: Modifier = Modifier,
    onFocusChanged: () -> Unit = {},
    onClick: (String) -> Unit = {},
    enabled: Boolean = false
) {
    // enabled defaults to false, so a key built without it is neither clickable nor usable for
    // input.
    val coroutineScope = rememberCoroutineScope()
    val isFocused = remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (isFocused.value) 1.3f else 1.0f,
        animationSpec = TweenSpec(
            durationMillis = 200
        )
    )
    // Drawing order is set to 25 while the key is focused and 0 otherwise. The coroutine below
    // writes it after the delay.
    val zIndex = remember { mutableStateOf(0f) }
    val animatedBackgroundColor by animateColorAsState(
        targetValue = if (isFocused.value) Color.White else colorResource(id = R.color.color_bg_9)
    )
    val animatedTextColor by animateColorAsState(
        targetValue = if (isFocused.value) Color.Black else Color(0xFF999999),
    )
    // Scale only changes drawing, not layout, so a focused key grows over its neighbours without
    // moving them. The raised z-index keeps it on top. The focus listener sits before clickable so
    // it sees this key's focus.
    Row(
        modifier = modifier
            .scale(scale)
            .size(pxToDp(48f).dp)
            .background(animatedBackgroundColor, shape = RoundedCornerShape(7))
            .onFocusChanged { focusState ->
                isFocused.value = focusState.isFocused
                // Runs only when focus is gained. Losing focus updates the colours and scale but
                // does not call back.
                if (focusState.isFocused) {
                    onFocusChanged()
                }
                coroutineScope.launch {
                    // Losing focus waits 220 ms, just past the 200 ms shrink tween, so the key
                    // stays drawn above its neighbours until it is back to normal size. Gaining
                    // focus raises it at once. The focus at the end of the wait decides, so a key
                    // focused again meanwhile stays raised.
                    delay(if (focusState.isFocused) 0L else 220L)
                    zIndex.value = if (isFocused.value) 25f else 0f
                }
            }
            .clickable(enabled = enabled, onClick = {
                onClick(char)
            })
            .zIndex(zIndex.value),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label colour animates between black on the white focused background and grey on the
        // unfocused one.
        NamaText(
            text = char,
            color = animatedTextColor,
            fontWeight = FontWeight.Normal,
            fontSize = R.string.font_size_h3
        )
    }
}
