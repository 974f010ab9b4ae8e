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
    val cwDataState = viewModel.cwData.observeAsState()
    val cwData by cwDataState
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
            sectionIcon = timer,
            itemFrameHasFocus = {
                coroutineScope.launch(block = HomePageComposablesHomePageItemsClosure3x1(parentListState))
                viewModel.onLazyListItemSectionCw(lazyListStateCw.value)
            },
            listState = lazyListStateCw.value,
            items = cwData!!.take(12),
            navController = navController,
            enabled = enabled,
            viewModel = viewModel,
            onDismiss = {
                coroutineScope.launch(block = HomePageComposablesHomePageItemsClosure4x1(parentListState))
            },
        )
    }
    // Each section below appears only when its list is non-null and non-empty, so missing data
    // drops the row rather than leaving an empty one.
    if (!suggestedPosts.isNullOrEmpty()) {
        val star = rememberAsyncImagePainter(R.raw.star, imageLoader)
        ItemSections(
            sectionName = "پیشنهادی ها",
            sectionIcon = star,
            itemFrameHasFocus = {
                // The suggested, movie and series rows scroll the page by how far down they sit,
                // which depends on whether the continue-watching row is shown.
                coroutineScope.launch(block = HomePageComposablesHomePageItemsClosure5x1(parentListState, cwDataState))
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
                coroutineScope.launch(block = HomePageComposablesHomePageItemsClosure6x1(parentListState, cwDataState))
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
                coroutineScope.launch(block = HomePageComposablesHomePageItemsClosure7x1(parentListState, cwDataState))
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
    // Anime is the last row, which is why only it gets bottom padding.
    if (!animePosts.isNullOrEmpty()) {
        val anime = rememberAsyncImagePainter(R.raw.ic_flower_lotus, imageLoader)
        ItemSections(
            sectionName = "انیمه ها",
            sectionIcon = anime,
            itemFrameHasFocus = {
                coroutineScope.launch(block = HomePageComposablesHomePageItemsClosure8x1(parentListState))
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
