package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.DurationText
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.composables.RatingIcon
import com.lorrovik.tv30nama.util.pxToDp

// Top-level composables for the home page: the item image with a gradient
// overlay, and the info bar that shows director, rating, duration and year
// beside the rating icon.

@Composable
fun HomePageImageDetails(image:String) {
    // Starts at zero, so on the first frame the gradient's start and end are both 0 until the
    // image reports its size.
    val sizeImage = remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ){
        val context = LocalContext.current
        // The layout callback stores the drawn image size in sizeImage, which recomposes the
        // gradient below with the real width. For example, a 800 px wide image fades from x = 400
        // to x = 800.
        AsyncImage(
            model = ImageRequest.Builder(context).data(image)
                .crossfade(true).build(),
            contentDescription = "ItemImage",
            modifier = Modifier.fillMaxHeight().onGloballyPositioned { coordinates ->
                sizeImage.value = coordinates.size
            },
            contentScale = ContentScale.FillHeight
        )

        // Fades from transparent into the background colour across the right half of the image
        Box(modifier =
            Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color.Transparent,
                            colorResource(R.color.color_bg_12),
                        ),
                        startX = sizeImage.value.width.toFloat()/2,
                        endX = sizeImage.value.width.toFloat()
                    )
                )
        )
    }
}

/**
 * Items are shown in a fixed order: director, rating, duration, year, then the rating icon with
 * imdbRating. The same s6 gap separates each pair.
 */
@Composable
fun InfoBar(directorName:String, rating: String, durationMinutes: Int, durationHours: Int, year: String, imdbRating:Float?) {
    val scrollState = rememberScrollState()
    // Arrangement.End packs the items against the right edge, so shorter texts leave the free
    // space on the left.
    Row(
        modifier = Modifier
            .padding(Dp(pxToDp(10F)))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ){
        Spacer(Modifier.width(Dp(0.1F)))
        NamaText(
            text = directorName,
            color = colorResource(R.color.color_fonts_50),
            fontWeight = FontWeight.Normal,
            fontSize = R.string.f30_h5_font_size
        )
        // The gap width is kept as a string resource and parsed with toFloat, so a non-numeric
        // value throws during composition.
        Spacer(Modifier.width(Dp(pxToDp(stringResource(R.string.s6).toFloat()))))
        NamaText(
            text = rating,
            color = colorResource(R.color.color_primary_500),
            fontWeight = FontWeight.Normal,
            fontSize = R.string.f30_h5_font_size
        )
        Spacer(Modifier.width(Dp(pxToDp(stringResource(R.string.s6).toFloat()))))
        DurationText(
            durationMinutes = durationMinutes,
            durationHours = durationHours,
            fontSize = R.string.f30_h5_font_size
        )
        Spacer(Modifier.width(Dp(pxToDp(stringResource(R.string.s6).toFloat()))))
        NamaText(
            text = year,
            color = colorResource(R.color.color_fonts_50),
            fontWeight = FontWeight.Normal,
            fontSize = R.string.f30_h5_font_size
        )
        Spacer(Modifier.width(Dp(pxToDp(stringResource(R.string.s6).toFloat()))))
        imdbRating?.let {
            RatingIcon(
                icon = painterResource(id = R.drawable.imdb),
                score = it
            )
        }
        Spacer(Modifier.width(Dp(0.1F)))
    }
}
