package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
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
    val searchResultState = model.searchResults.observeAsState()
    val searchResult by searchResultState
    val manager = LocalFocusManager.current
    val (advancedSearchFRefs, travelListFocusRefs, keyboardRef) = FocusRequester.createRefs()
    // The grid's scroll state comes from the view model rather than being remembered here. The
    // same state object is passed on to the grid content.
    val gridState = model.listState.collectAsState()

    val coroutineScope = rememberCoroutineScope()

    val searchFormVisible = remember {
        mutableStateOf(false)
    }
    val advancedSearchScrollState = rememberScrollState()
    val searchParameters by model.searchParameters.observeAsState()
    // This placeholder is shown until searchString first emits, and whenever there are no results.
    val searchString by model.searchString.observeAsState("جستجو کنید...")
    val queryState = model.query.observeAsState("")
    val query by queryState
    // With one extra slot and DROP_OLDEST, tryEmit never fails or suspends: a new task replaces
    // any pending one, so only the newest keystroke's task reaches the debounce.
    val searchJob: MutableSharedFlow<() -> Unit> =
        remember { MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    // Runs only the latest queued task once input has been idle for 800 ms
    LaunchedEffect(key1 = true) {
        // The key is constant, so this collector starts once when the screen enters composition
        // and lives until it leaves. Restarting it would drop a task still waiting out its 800 ms.
        searchJob.debounce(800).collect {
            it()
        }
    }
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
                // The filter form scrolls with its own scroll state. The type list's click handler
                // uses that state to return to the top.
                true -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(advancedSearchScrollState),
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Top
                ) {
                    if (!searchParameters?.min_year.toString()
                            .isNullOrBlank()
                    ) {
                        AdvancedSearchList(
                            listName = "نوع",
                            items = searchParameters?.type!!,
                            enabled = enabled,
                            onFocus = {
                                coroutineScope.launch {
                                    // Choosing a type scrolls the filter form back to the top.
                                    advancedSearchScrollState.animateScrollTo(0)
                                }
                            }
                        )
                        AdvancedSearchList(
                            listName = "ژانر",
                            items = searchParameters?.genre!!,
                            enabled = enabled
                        )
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

                        // Unlike the other lists, the sort options are fixed here and do not come
                        // from searchParameters.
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
                    // An empty list is treated like no results yet: the prompt text is shown
                    // instead of an empty grid.
                    if (searchResult.isNullOrEmpty()
                        || searchResult == null
                    )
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
                                // Each grid item gets the view model, the nav controller, the
                                // shared grid state and the current query, so items can act on a
                                // click without going back through this screen.
                                SearchPageScreenSearchPageScreenClosure2x1x2x1(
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
        // The keyboard column has a fixed size given in pixels and converted with pxToDp. For
        // example, 472f becomes 472 px in dp for the width, and 1032f becomes 1032 px for the
        // height.
        Column(
            modifier = Modifier
                .width(472f.pxToDp().dp)
                .height(1032f.pxToDp().dp)
                .padding(top = 48f.pxToDp().dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The keyboard is attached to travelListFocusRefs, and pressing down moves focus to
            // advancedSearchFRefs. Those two requesters and keyboardRef come from the single
            // createRefs call above.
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
                    searchJob.tryEmit(SearchPageScreenSearchPageScreenClosure2x2x1x1(coroutineScope, model, queryState))
                }, viewModel = model, enabled = enabled
            )
        }
    }
}
