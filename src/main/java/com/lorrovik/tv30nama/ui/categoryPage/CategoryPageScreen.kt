/*
 * Builds a vertically scrolling page with two groups of Category items, categories first and
 * genres second. Each group is drawn as a divider-and-heading row followed by rows of CategoryItem
 * cells. CategoryPageScreen observes both grouped lists from CategoryPageViewModel. Once both have
 * arrived, it passes them, with the NavController, the enabled flag and the view model, to
 * CategoryItemLists. Each inner list becomes one row, and an item is drawn as focused when its
 * name equals the view model's selectedItemId value.
 */
package com.lorrovik.tv30nama.ui.categoryPage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.menu.Category
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.launch

/**
 * Holds the page's scroll state and a coroutine scope so that focus callbacks from items can
 * animate the shared column back to offset 0; the view model comes from Hilt unless a caller
 * passes one in.
 */
@Composable
fun CategoryPageScreen(
    modifier: Modifier = Modifier,
    categoryPageViewModel: CategoryPageViewModel = hiltViewModel(),
    navController: NavController,
    enabled: Boolean
) {
    val state = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // observeAsState starts at null, so on the first composition both values are null until their
    // LiveData emits.
    val categories by categoryPageViewModel.categories.observeAsState()
    val genres by categoryPageViewModel.genres.observeAsState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(state)
            .padding(horizontal = 66f.pxToDp().dp, vertical = 45f.pxToDp().dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Nothing is drawn until both lists are non-null, so if only categories has arrived the
        // page stays empty. The focus lambda ignores its FocusState and launches
        // animateScrollTo(0), so any focus change on a category item scrolls the page to the top.
        categories?.let { categoryList ->
            genres?.let { genreList ->
                CategoryItemLists(
                    categoryList,
                    genreList,
                    navController,
                    enabled,
                    { coroutineScope.launch { state.animateScrollTo(0) } },
                    categoryPageViewModel
                )
            }
        }
    }
}

/**
 * Each outer element of a list is one visual row of items. The two Columns emitted here are
 * stacked by the caller's scrolling Column, with categories above genres.
 */
@Composable
fun CategoryItemLists(
    categories: List<List<Category>>,
    genres: List<List<Category>>,
    navController: NavController,
    enabled: Boolean,
    focusChange: (FocusState) -> Unit = {},
    viewModel: CategoryPageViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the divider take all the width the heading does not use, leaving a
            // 32px gap (converted through pxToDp) before the heading.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 32f.pxToDp().dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(47, 47, 47))
                        .height(4f.pxToDp().dp)
                        .clip(RoundedCornerShape(100)),
                )
            }
            NamaText(
                text = "دسته ها",
                color = Color(230, 230, 230),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h3
            )
        }
        // The height is fixed from the row count at 200px per row before pxToDp, so three rows
        // give 600f; it does not grow with the items' own sizes.
        Column(
            modifier = Modifier
                .padding(vertical = 32f.pxToDp().dp)
                .height((categories.size * 200f).pxToDp().dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            categories.forEach { cats ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each row is reversed before its items are emitted, so a row [a, b, c]
                    // composes c, then b, then a, spaced evenly across the width.
                    cats.reversed().forEach {
                        // Selection is matched against the item's name rather than another field,
                        // so every item sharing that name is marked as focused. Category items
                        // receive the scroll-to-top focusChange.
                        CategoryItem(
                            it,
                            focusChange,
                            navController,
                            enabled,
                            viewModel.selectedItemId.value == it.name,
                            viewModel
                        )
                    }
                }
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 32f.pxToDp().dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(47, 47, 47))
                        .height(4f.pxToDp().dp)
                        .clip(RoundedCornerShape(100)),
                )
            }
            NamaText(
                text = "ژانر ها",
                color = Color(230, 230, 230),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h3
            )
        }
        // Uses the same sizing rule as the category grid: 200px per genre row before pxToDp.
        Column(
            modifier = Modifier
                .padding(vertical = 32f.pxToDp().dp)
                .height((genres.size * 200f).pxToDp().dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            genres.forEach { gens ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    gens.reversed().forEach {
                        // focusChange is omitted here, so the default no-op is used and focusing a
                        // genre item does not scroll the page.
                        CategoryItem(
                            item = it,
                            navController = navController,
                            enabled = enabled,
                            isFocused = viewModel.selectedItemId.value == it.name,
                            viewModel = viewModel
                        )
                    }
                }
            }
        }
    }

}
