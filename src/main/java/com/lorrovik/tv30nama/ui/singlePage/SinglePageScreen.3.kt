package com.lorrovik.tv30nama.ui.singlePage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.ImageLoader
import coil.decode.SvgDecoder
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.single.Single
import com.lorrovik.tv30nama.ui.composables.NamaLongText
import com.lorrovik.tv30nama.ui.homePage.ActorBar
import com.lorrovik.tv30nama.ui.homePage.GenreBar
import com.lorrovik.tv30nama.ui.homePage.NamesBar
import com.lorrovik.tv30nama.util.pxToDp

// Builds the info section of the single-title screen.
@Composable
fun SingleInfo(
    modifier: Modifier = Modifier,
    modifierButton: Modifier = Modifier,
    singleData: Single?,
    onClick: () -> Unit = SinglePageScreenSingleInfoClosure,
    allowFocus: Boolean
){
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // Registers the SVG decoder so this loader can decode SVG images as well as bitmap
            // formats.
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()
    val durationmin:Int?=singleData?.result?.info?.time?.default
    var hour:Int=0
    var min:Int=0
    // Split the runtime into hours and minutes
    if(durationmin.toString()!="null")
    {
        // Splits the runtime in minutes into hours and minutes, for example 135 gives hour 2 and
        // min 15. When the runtime is missing anywhere along the chain, both stay 0.
        hour=durationmin!!.div(60)
        min=durationmin!!.rem(60)
    }
    // The end padding comes from the tv_safe_x string resource, read as a pixel count and
    // converted to dp. This keeps the right-aligned column inside the TV-safe horizontal margin.
    Column(
        modifier = modifier
            .padding(
                end=stringResource(R.string.tv_safe_x).toFloat().pxToDp().dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        NamesBar(
            engName        = singleData?.result?.title?.english,
            perName        = singleData?.result?.title?.local as String?
        )
        // The s6 resource holds a pixel gap, converted to dp. The same gap separates every block
        // in this column.
        Spacer(modifier = Modifier.height(stringResource(R.string.s6).toFloat().pxToDp().dp))
        // Only the first director, first creator and first country are passed on, if any. A
        // missing year becomes no text.
        InfoBarSingle(
            directorName = singleData?.result?.crew?.director?.firstOrNull()?.name,
            creator      = singleData?.result?.crew?.creator?.firstOrNull()?.name,
            rating       = "R",
            durationMinutes = min,
            durationHours = hour,
            year         = singleData?.result?.info?.year?.toString().orEmpty(),
            country      = singleData?.result?.country?.firstOrNull()?.name,
        )
        Spacer(modifier = Modifier.height(stringResource(R.string.s6).toFloat().pxToDp().dp))
        ActorBar(
            cast         = singleData?.result?.cast
        )
        GenreBar(
            list         = singleData?.result?.genre
        )
        Spacer(modifier = Modifier.height(stringResource(R.string.s6).toFloat().pxToDp().dp))
        singleData?.result?.score?.let {
            ScoreBar(
                score = it
            )
        }
        Spacer(modifier = Modifier.height(stringResource(R.string.s6).toFloat().pxToDp().dp))
        // The plot is capped at 540 px of width, converted to dp, and at 10 lines.
        NamaLongText(
            text       = singleData?.result?.plot?.local,
            color      = colorResource(R.color.color_fonts_50),
            fontWeight = FontWeight.Normal,
            fontSize   = R.string.font_size_h4,
            modifier   = Modifier.width(540.0f.pxToDp().dp),
            maxLines   = 10,
        )
        Spacer(modifier = Modifier.height(stringResource(R.string.s6).toFloat().pxToDp().dp))
        // The more button, which opens the my-lists panel.
        BottomTabItems(modifier = modifierButton, onClick = onClick, allowFocus = allowFocus)
    }
}
