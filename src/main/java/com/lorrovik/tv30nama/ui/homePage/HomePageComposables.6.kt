package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Lays out a section title, a spacer and a reversed horizontal row of items,
// followed by a trailing "more items" entry.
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
    // remember has no key, so this keeps the first items list; later values of items passed in do
    // not replace it.
    val data by remember { mutableStateOf(items) }
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(vertical = 48f.pxToDp().dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        NamaTextIcon(
            text = sectionName,
            icon = sectionIcon,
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
            // Keys are the posts' hashCodes, so two posts with equal hashes in one list would give
            // duplicate keys, which LazyRow rejects.
            itemsIndexed(
                items = data,
                key = { _, item -> item.hashCode() },
            ) { index, item ->
                val itemState = remember {
                    // Remembered per key, so each card keeps its own item state across
                    // recompositions and scrolling.
                    mutableStateOf(item)
                }
                BoxWithConstraints {
                    FrameLayout(
                        itemName = itemState.value.postTitle ?: itemState.value.postName,
                        isVertical = false,
                        maxWidth = 225f.pxToDp().dp,
                        itemArt = itemState.value.postCover,
                        itemRate = itemState.value.postRate,
                        itemYear = itemState.value.postYear,
                        itemType = itemState.value.postType,
                        itemActors = itemState.value.postActors,
                        isEnabled = enabled,
                        index = index,
                        onClick = {
                            viewModel.setPostSlug = PostSectionItem(null, item.postSlug, sectionName, index)

                            navController.navigate(Routes.POST_DETAILS) {
                                // launchSingleTop stops repeated clicks from stacking the details
                                // screen again while it is on top.
                                launchSingleTop = true
                            }
                        },
                        hasFocus = {
                            scope.launch {
                                // The two waits add up to 340 ms before the row moves, so the
                                // scroll runs after focus has settled on the card.
                                delay(300)
                                delay(40)
                                // Each focus change scrolls by one CARDS_WIDTH converted to pixels
                                // with this box's density.
                                listState.scrollBy(
                                    CARDS_WIDTH.dp.toPx(this@BoxWithConstraints),
                                )
                            }
                            itemFrameHasFocus()
                            itemState.updateItemState(item)
                        },
                    )
                }
            }
            // This trailing item is always added but stays empty unless hasArchive is true; null
            // counts as false.
            item {
                if (hasArchive == true) {
                    MoreItemsFrameLayout {
                        // A null slug becomes the text "null" in this route.
                        navController.navigate(Routes.MORE_ITEMS + "/${sectionIcon}/${sectionName}/$slug") {
                            launchSingleTop = true
                        }
                    }
                }
            }
        }
    }
}
