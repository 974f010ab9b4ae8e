package com.lorrovik.tv30nama.ui.homePage

import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.composables.RatingIconItemFrame
import com.lorrovik.tv30nama.ui.composables.SeasonText
import com.lorrovik.tv30nama.ui.composables.coloredShadow
import com.lorrovik.tv30nama.util.pxToDp

// Lays out one home-page item: its poster, focus and scale animation, ratings,
// title, year and seasons.
@Composable
fun ItemFrame(
    focusChange: (FocusState) -> Unit = {},
    itemm: Post? = null,
    showLiked: Boolean? = false,
    navController: NavController,
    enabled: Boolean,
    isFocused: Boolean = false ,
    onClick: () -> Unit
) {
    val myFocusRequester = remember { FocusRequester() }

    // Keyed on a constant, so this runs once when the item enters composition; a later change to
    // isFocused does not request focus again.
    LaunchedEffect(key1 = true) {
        if (isFocused) {
            Log.e("ArchiveItemFrame", "get focus")
            myFocusRequester.requestFocus()
        }
    }

    // This one flag drives the scale, the shadow colour and the zIndex together, and is set only
    // by the focus callback.
    var isNeedFocus = remember {
        mutableStateOf(false)
    }
    // The focused card grows by 17% over 200 ms, e.g. 256.8 px wide becomes about 300 px.
    val scale by animateFloatAsState(
        targetValue = if (isNeedFocus.value) 1.17f else 1f
        ,
        animationSpec = TweenSpec(200)
    )
    // The white glow fades in over 300 ms, so it finishes after the 200 ms scale.
    val shadowColor = animateColorAsState(
        targetValue = if (isNeedFocus.value) Color.White else Color.Transparent,
        animationSpec = tween(300)
    )

    // Remembered with the item as its key, so a slot given another post shows that post.
    val archiveItem by remember(itemm) {
        mutableStateOf(itemm)
    }


    // Order matters: focusRequester and onFocusChanged sit before clickable so they attach to its
    // focus node. The zIndex raises the scaled card so neighbours do not draw over it. Clicking
    // runs onClick first, then navigates to "single_page/<id>".
    var modifier = Modifier
        .focusRequester(myFocusRequester)
        .padding(horizontal = 27.5f.pxToDp().dp)
        .width(256.8f.pxToDp().dp)
        .height(468f.pxToDp().dp)
        .onFocusChanged {
            isNeedFocus.value = it.isFocused
            focusChange(it)
        }
        .coloredShadow(
            shadowColor.value,
            alpha = 0.1f,
            borderRadius = 20.dp,
            shadowRadius = 25.dp
        )
        .scale(scale)
        .zIndex(if (isNeedFocus.value) 1f else 0f)
        .clickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
            enabled = enabled,
            onClick = {
                onClick()
                navController.navigate("single_page/${archiveItem?.id}")
            }
        )



    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier
            .height(382.8f.pxToDp().dp)
            .width(256.8f.pxToDp().dp), contentAlignment = Alignment.TopStart) {
            // FillBounds stretches the poster to exactly 256.8 × 382.8 px and does not keep its
            // aspect ratio; the corners are rounded at 7% of the size.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(archiveItem?.image?.poster?.jpg?.big)
                    .crossfade(true)
                    .build(),
                contentDescription = "ItemPoster",
                modifier = Modifier
                    .height(382.8f.pxToDp().dp)
                    .width(256.8f.pxToDp().dp)
                    .clip(RoundedCornerShape(7)),
                contentScale = ContentScale.FillBounds
            )
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // weight(1f) lets the ratings take the free height, which pushes the liked badge
                // to the bottom of the poster.
                Column(
                    modifier = Modifier
                        .padding(
                            start = 8f.pxToDp().dp,
                            top = 14f.pxToDp().dp
                        )
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(stringResource(id = R.string.s3).toFloat().pxToDp().dp)
                ){
                    // This is a plain let, not ?.let, so the null check is inside: a null score
                    // hides the badge, and an empty one shows 6.9.
                    archiveItem?.score?.imdb?.score.let {
                        if (it != null) {
                            RatingIconItemFrame(
                                score = if (it.toString().isNotEmpty()) {
                                    it.toFloat()
                                } else {
                                    6.9f
                                }, painterResource(id = R.drawable.imdb)
                            )
                        }
                    }
                    archiveItem?.score?.get30nama?.score.let {
                        if (it != null) {
                            RatingIconItemFrame(
                                score = if (it.toString().isNotEmpty()) {
                                    it.toFloat()
                                } else {
                                    6.9f
                                }, painterResource(id = R.drawable.cinama)
                            )
                        }
                    }

                }

                // showLiked is nullable; null is treated the same as false.
                if (showLiked == true) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                end = 12f.pxToDp().dp,
                                bottom = 18f.pxToDp().dp
                            ),
                        horizontalAlignment = Alignment.End
                    ) {
                        Box(
                            modifier = Modifier.size(40f.pxToDp().dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // RoundedCornerShape(50) rounds each corner by half the size, so the
                            // 40 px grey backdrop at 0.8 alpha is a circle behind the 24 px heart.
                            Box(
                                modifier = Modifier
                                    .background(
                                        Color(
                                            0.38f, 0.38f, 0.38f, 0.8f
                                        ),
                                        RoundedCornerShape(50)
                                    )
                                    .size(40f.pxToDp().dp),
                            )
                            Icon(
                                painter = painterResource(id = R.drawable.ic_heart_straight_1),
                                contentDescription = "Liked",
                                modifier = Modifier.size(24f.pxToDp().dp),
                                tint = colorResource(R.color.color_primary_500)
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(14.5f.pxToDp().dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing item, title or English title shows no text. substringBeforeLast drops the
            // text after the last space, so "The Matrix 1999" becomes "The Matrix". A title with
            // no space is shown whole.
            NamaText(
                text = archiveItem?.title?.english.orEmpty().substringBeforeLast(" "),
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h5
            )

            Row(
                modifier = Modifier
                    .padding(horizontal = 5f.pxToDp().dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null year shows no text.
                NamaText(
                    text = archiveItem?.info?.year?.toString().orEmpty(),
                    color = colorResource(id = R.color.color_fonts_200),
                    fontWeight = FontWeight.Bold,
                    fontSize = R.string.f30_lg_font_size,
                )
                // A null seasons value turns into the string "null", and this hides the season
                // label for it.
                if (archiveItem?.info?.seasons.toString() != "null")
                    SeasonText(Seasons = archiveItem?.info?.seasons.toString())
            }
        }
    }
}
