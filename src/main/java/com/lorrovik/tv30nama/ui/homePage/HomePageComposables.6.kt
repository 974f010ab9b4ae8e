package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post
import com.lorrovik.tv30nama.ui.composables.NamaTextIcon
import com.lorrovik.tv30nama.util.pxToDp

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

        // With reverseLayout the first post sits at the end edge, matching the column's End
        // alignment.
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
                key = HomePageComposablesItemSectionsClosure2x1x1,
            ) { index, _ ->
                HomePageComposablesItemSectionsInvokeInlinedItemsIndexedDefaultClosure2x1x3(
                    data, navController, enabled, sectionName, viewModel, itemFrameHasFocus, scope, listState, data, hasArchive
                )(this, index)
            }
            // The trailing archive tile, drawn only when hasArchive is true and a slug is given.
            item {
                HomePageComposablesItemSectionsClosure2x1x3(hasArchive, slug, sectionIcon, sectionName, navController, enabled)(this)
            }
        }
    }
}
