/*
 * Composable that stacks an icon heading above a horizontal list of continue-watching cards, all
 * aligned to the end edge. Each card's content is a CwItemSectionsItemContent built for its index.
 * That object receives the focus and dismiss callbacks, the shared view model, the navigation
 * controller, one remembered coroutine scope and the caller's LazyListState. Because the list
 * state comes from the caller, this row's scroll position lives outside the composable.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post
import com.lorrovik.tv30nama.ui.composables.NamaTextIcon
import com.lorrovik.tv30nama.util.pxToDp

// Draws a titled section with an icon and a horizontal row of continue-watching items.
@Composable
fun CwItemSections(
    sectionName: String,
    sectionIcon : Painter,
    itemFrameHasFocus: () -> Unit = { },
    listState : LazyListState,
    items : List<Post>,
    navController : NavController,
    enabled : Boolean,
    viewModel: HomePageViewModel,
    onDismiss: () -> Unit = { }
) {
    // One scope is remembered across recompositions and handed to every card's content object.
    val scope = rememberCoroutineScope()
    // Spacing values pass through pxToDp before becoming dp, here 48 above and below the section.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(vertical = 48f.pxToDp().dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        NamaTextIcon(
            text = sectionName,
            iconPainter = sectionIcon
        )
        // A 32 gap separates the heading from the card row.
        Spacer(modifier = Modifier.height(32f.pxToDp().dp))
        // With reverseLayout true, the first post sits at the end edge and later posts follow
        // toward the start. The 30 content padding on both sides and the 42 end padding keep the
        // outer cards away from the row's edges.
        LazyRow(
            modifier = Modifier.padding(end = 42f.pxToDp().dp),
            state = listState,
            contentPadding = PaddingValues(start = 30f.pxToDp().dp, end = 30f.pxToDp().dp),
            reverseLayout = true,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keys are the post ids, so a dismissed card takes its own state with it.
            itemsIndexed(items, key = CwItemKey) { index, _ ->
                CwItemSectionsItemContent(
                    items, navController, enabled, viewModel, itemFrameHasFocus, scope, listState, onDismiss, items
                )(this, index)
            }
        }
    }
}
