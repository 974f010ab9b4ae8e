package com.lorrovik.tv30nama.ui.homePage

import android.util.Log
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.StoreModel
import kotlinx.coroutines.launch
import kotlin.collections.take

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
    val suggestedPosts = storeModel.suggestedPosts.value
    val moviePosts = storeModel.moviePosts.value
    val seriesPosts = storeModel.seriesPosts.value
    val animePosts = storeModel.animePosts.value
    val context = LocalContext.current
    // This loader is built on every recomposition, and its SvgDecoder lets it decode SVG sources.
    // All the section icons below are loaded through it.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }.crossfade(true).build()

    val lazyListStateSuggested = viewModel.lazyListSuggested.collectAsState()
    val lazyListStateMovie = viewModel.lazyListMovie.collectAsState()
    val lazyListStateAnime = viewModel.lazyListAnime.collectAsState()
    val lazyListStateSeries = viewModel.lazyListSeries.collectAsState()
    val lazyListStateCw = viewModel.lazyListCw.collectAsState()
    val cwData by viewModel.cwData.observeAsState()
    var test by remember { mutableStateOf(false) }
    // Restarts whenever cwData changes, logging its size ("null" while unset) and flipping test
    // once per change.
    LaunchedEffect(cwData) {
        Log.e("cwList", cwData?.size.toString())
        test = !test
    }
    val coroutineScope = rememberCoroutineScope()

    // The !! is reached only after the null check passes, so an unset or empty list hides the
    // whole continue-watching row.
    if (cwData != null && cwData?.size!! > 0) {
        val timer = rememberAsyncImagePainter(R.raw.timer, imageLoader)
        CwItemSections(
            sectionName = "ادامه تماشا",
            imageIcon = timer,
            lazyListState = {
                coroutineScope.launch {
                    scrollParentList(parentListState)
                }
                viewModel.onLazyListItemSectionCw(lazyListStateCw.value)
            },
            recyclerViewState = lazyListStateCw.value,
            posts = cwData!!.take(12),
            navController = navController,
            enabled = enabled,
            viewModel = viewModel,
            parentScrolling = {
                coroutineScope.launch {
                    scrollParentList(parentListState)
                }
            },
        )
    }
    // Each section below appears only when its list is non-null and non-empty, so missing data
    // drops the row rather than leaving an empty one.
    if (!suggestedPosts.isNullOrEmpty()) {
        val star = rememberAsyncImagePainter(R.raw.star, imageLoader)
        ItemSections(
            sectionName = "پیشنهادی ها",
            imageIcon = star,
            lazyListState = {
                coroutineScope.launch {
                    // The suggested, movie and series rows pass cwData along with the parent
                    // scroll state, while the continue-watching and anime rows call
                    // scrollParentList without it.
                    scrollParentAndCw(parentListState, cwData)
                }
                viewModel.onLazyListItemSectionSuggested(lazyListStateSuggested.value)
            },
            recyclerViewState = lazyListStateSuggested.value,
            posts = suggestedPosts,
            navController = navController,
            isLoading = true,
            isBlock = "suggested",
            enabled = enabled,
            viewModel = viewModel,
        )
    }
    if (!moviePosts.isNullOrEmpty()) {
        val film = rememberAsyncImagePainter(R.raw.ic_film_strip, imageLoader)
        ItemSections(
            sectionName = "فیلم ها",
            imageIcon = film,
            lazyListState = {
                coroutineScope.launch {
                    scrollParentAndCw(parentListState, cwData)
                }
                viewModel.onLazyListItemSectionMovie(lazyListStateMovie.value)
            },
            recyclerViewState = lazyListStateMovie.value,
            posts = moviePosts,
            navController = navController,
            isLoading = true,
            isBlock = "movies",
            enabled = enabled,
            viewModel = viewModel,
        )
    }
    if (!seriesPosts.isNullOrEmpty()) {
        val slate = rememberAsyncImagePainter(R.raw.ic_film_slate, imageLoader)
        ItemSections(
            sectionName = "سریال ها",
            imageIcon = slate,
            lazyListState = {
                coroutineScope.launch {
                    scrollParentAndCw(parentListState, cwData)
                }
                viewModel.onLazyListItemSectionSeries(lazyListStateSeries.value)
            },
            recyclerViewState = lazyListStateSeries.value,
            posts = seriesPosts,
            navController = navController,
            isLoading = true,
            isBlock = "series",
            enabled = enabled,
            viewModel = viewModel,
        )
    }
    // Anime is the last row, which is why only it gets bottom padding.
    if (!animePosts.isNullOrEmpty()) {
        val anime = rememberAsyncImagePainter(R.raw.ic_flower_lotus, imageLoader)
        ItemSections(
            sectionName = "انیمه ها",
            imageIcon = anime,
            lazyListState = {
                coroutineScope.launch {
                    scrollParentList(parentListState)
                }
                viewModel.onLazyListItemSectionAnime(lazyListStateAnime.value)
            },
            recyclerViewState = lazyListStateAnime.value,
            posts = animePosts,
            navController = navController,
            isLoading = true,
            isBlock = "anime",
            enabled = enabled,
            viewModel = viewModel,
            modifier = Modifier.padding(bottom = 20.dp)
        )
    }
}
