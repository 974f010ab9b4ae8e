package com.lorrovik.tv30nama.ui.videoPlayer

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.stream.Info
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.theme.iranSansX
import com.lorrovik.tv30nama.util.pxToDp
import com.lorrovik.tv30nama.util.pxToSp

// Subtitle line: HTML stripped to plain text, centered on a rounded background.
// fontSize is a string resource holding the size in px.
@Composable
fun NamaTextSubtitle(
    text: String,
    color: Color,
    fontWeight: FontWeight,
    fontSize: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Black
) {
    Text(
        text = Html.fromHtml(text).toString(),
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(17))
            .padding(10.dp),
        color = color,
        fontSize = pxToSp(stringResource(fontSize).toFloat()).sp,
        fontWeight = fontWeight,
        fontFamily = iranSansX,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 5
    )
}

@Composable
fun VideoPlayerTitle(
    modifier: Modifier = Modifier,
    data: Info,
    title: String
) {
    // Right-aligned column with fixed px insets converted to dp, so the title sits at the same
    // physical offset from the top-right corner on every screen density.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = pxToDp(43f).dp,
                end = pxToDp(51f).dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    )
    {
        NamaText(
            text = title,
            color = Color.White,
            fontWeight = FontWeight.Normal,
            fontSize = R.string.font_size_h1
        )
        if(data.season != null)
        {
            // Shown only for episodic content; data.episode is interpolated as-is, so a null
            // episode would print the literal "null". The label reads "Season X - Episode Y".
            NamaText(
                text = " فصل ${data.season} - قسمت ${data.episode}",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h3
            )
        }
    }
}
