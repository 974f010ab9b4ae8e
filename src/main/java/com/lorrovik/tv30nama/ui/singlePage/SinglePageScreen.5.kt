package com.lorrovik.tv30nama.ui.singlePage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Score
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

@Composable
fun ScoreBar(score: Score) {
    // Boxes appear in this fixed order, and each is spaced 34 px apart after conversion to dp.
    Row(
        horizontalArrangement = Arrangement.spacedBy(34f.pxToDp().dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A score is skipped only when its text is "null"
        if(score.get30nama?.score.toString().isNotBlank() && score.get30nama?.score.toString() == "null")
        else ScoreTextBox(score.get30nama?.score.toString(),"30nama")

        if(score.imdb?.score.toString().isNotBlank() && score.imdb?.score.toString() == "null")
        else ScoreTextBox(score.imdb?.score.toString(),"imdb")

        if(score.myanimelist?.score.toString().isNotBlank() && score.myanimelist?.score.toString() == "null")
        else ScoreTextBox(score.myanimelist?.score.toString(),"mal")

        if(score.mydramalist?.score.toString().isNotBlank() && score.mydramalist?.score.toString() == "null")
        else ScoreTextBox(score.mydramalist?.score.toString(),"mdl", )

        if(score.metacritic?.score.toString().isNotBlank() && score.metacritic?.score.toString() == "null")
        else ScoreTextBox(score.metacritic?.score.toString(),"meta")

        if(score.rottentomatoes?.score.toString().isNotBlank() && score.rottentomatoes?.score.toString() == "null")
        else ScoreTextBox(score.rottentomatoes?.score.toString(),"tomato")
    }
}

/**
 * Callers pass text as already formatted. A missing score arrives here only if its text differs
 * from "null".
 */
@Composable
fun ScoreTextBox(text: String, type: String, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier.background(shape = RoundedCornerShape(50), color = Color(0xFF262626)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The icon is chosen by getIcon from type, but every icon carries the same content
        // description.
        Image(
            painter = getIcon(type),
            contentDescription = "30nama icon", modifier = Modifier
                .clip(RoundedCornerShape(100))
                .size(26.dp)
        )
        NamaText(
            text = text,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = R.string.f30_h5_font_size,
            modifier = modifier.padding(
                horizontal = stringResource(R.string.s5).toFloat().pxToDp().dp,
                vertical = stringResource(R.string.s2).toFloat().pxToDp().dp
            )
        )
    }
}
