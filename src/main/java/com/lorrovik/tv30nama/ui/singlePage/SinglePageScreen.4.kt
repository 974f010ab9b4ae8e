package com.lorrovik.tv30nama.ui.singlePage

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.DurationText
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

// Lays out the director or creator, rating, country, duration and year text in a
// horizontally scrolling row and runs an auto-scroll effect on it.
@Composable
fun InfoBarSingle(
    directorName: String?,
    creator: String?,
    rating: String,
    durationMinutes: Int,
    durationHours: Int,
    year: String,
    country: String?,
) {

    val scrollState = rememberScrollState()

    // Keyed on a constant, the effect starts once per entry into composition and is not restarted
    // when any parameter changes.
    LaunchedEffect(true) {
        // maxValue is read once when the effect starts, so the scroll target is fixed at that
        // value; with no overflow it is zero and the animation has nothing to move.
        scrollState.animateScrollTo(
            scrollState.maxValue,
            infiniteRepeatable(
                animation = tween(durationMillis = 2500, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse,
            )
        )
    }

    Row(
        modifier = Modifier
            .padding(pxToDp(10f).dp)
            .horizontalScroll(scrollState, enabled = false, reverseScrolling = true),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            pxToDp(
                stringResource(id = R.string.s6).toFloat()
            ).dp
        )
    ) {

        // Creator takes precedence; the director shows only when creator is null, and neither
        // shows when both are null.
        if (creator != null)
            NamaText(
                text = creator,
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.f30_h5_font_size,
            )
        else
            if (directorName != null)
                NamaText(
                    text = directorName,
                    color = colorResource(id = R.color.color_fonts_50),
                    fontWeight = FontWeight.Normal,
                    fontSize = R.string.f30_h5_font_size,
                )

        NamaText(
            text = rating,
            color = colorResource(id = R.color.color_primary_500),
            fontWeight = FontWeight.Normal,
            fontSize = R.string.f30_h5_font_size,
        )

        if (country != null) {
            NamaText(
                text = country,
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.f30_h5_font_size,
            )
        }

        DurationText(
            durationMinutes = durationMinutes, durationHours = durationHours,
            fontSize = R.string.f30_h5_font_size
        )
        NamaText(
            text = year,
            color = colorResource(id = R.color.color_fonts_50),
            fontWeight = FontWeight.Normal,
            fontSize = R.string.f30_h5_font_size,
        )

    }
}

/* Stream info for quality and type */
@Composable
fun InfoBarStream(
    streamType: String? = "",
    streamHeight: String,
    streamBitrate: String,
) {
    // The card height is fixed, so the text inside must fit within it after the padding on each
    // side.
    Card(
        modifier = Modifier
            .height(pxToDp(31f).dp)
            .padding(start = pxToDp(10f).dp)
    ) {
        Row(
            modifier = Modifier.padding(pxToDp(3f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the height text is shown; streamType and streamBitrate are accepted but never
            // rendered.
            NamaText(
                text = streamHeight,
                color = colorResource(id = R.color.color_fonts_50),
                fontWeight = FontWeight.Normal,
                fontSize = R.string.f30_h5_font_size,
            )
        }
    }
}

@Composable
fun DescriptionText(
    movieDescription: String,
    maxLines: Int? = 3,
) {

    val scrollState = rememberScrollState()
    // Keyed on the remembered scroll state, which stays the same across recompositions, so the
    // bounce animation is not restarted by them.
    LaunchedEffect(key1 = scrollState) {
        scrollState.animateScrollTo(
            scrollState.maxValue,
            infiniteRepeatable(
                animation = tween(durationMillis = 5000, easing = FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse,
            )
        )
    }

    NamaText(
        text = movieDescription,
        color = colorResource(id = R.color.white),
        fontWeight = FontWeight.Normal,
        fontSize = R.string.font_size_h4,
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(state = scrollState),
        maxLines = maxLines!!,
    )
}
