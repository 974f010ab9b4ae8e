package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.searchParameters.Choice
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

// AdvancedSearchList and EncoderList lay out a title and a horizontal lazy row of items.
@Composable
fun AdvancedSearchList(
    listName: String,
    items: List<Choice>,
    enabled: Boolean,
    onFocus: () -> Unit = {}
) {

    // One scope and one list state serve the whole row and are handed to every item, so any item
    // can launch work that moves this same row. Both are kept across recompositions.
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

        // With reverseLayout the first item sits at the end side, matching the title's End
        // alignment. An empty list still shows the title above an empty row.
        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(
                start = pxToDp(20f).dp, end = pxToDp(40f).dp
            ),
            horizontalArrangement = Arrangement.spacedBy(pxToDp(10f).dp),
            state = listState,
            reverseLayout = true
        ) {


            // With a null key, items are keyed by their position. If the list is reordered,
            // remembered item state stays with the index rather than the entry.
            items(
                items.size,
                key = null,
                contentType = { null },

                itemContent = { index ->
                    SearchPageScreenAdvancedSearchListInvokeInlinedItemsIndexedDefaultClosure2x1x3(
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

    // These are kept per call site, just as in AdvancedSearchList, so each encoder row scrolls on
    // its own.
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


            // These items are also keyed by position, so duplicate strings cause no key clash.
            items(
                items.size,
                key = null,
                contentType = { null },

                itemContent = { index ->
                    SearchPageScreenEncoderListInvokeInlinedItemsIndexedDefaultClosure1x1x3(
                        items, enabled, coroutineScope, listState, items
                    )(this, index)
                },

                )

        }

    }

}
