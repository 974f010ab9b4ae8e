package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Genre
import com.lorrovik.tv30nama.data.api.Nama.single.Cast
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

@Composable
fun GenreBar(list: List<Genre>?) {
    val genreList = ArrayList<String>()
    list?.map {
        genreList.add(it.name!!)
    }
    // Item spacing is stored in px as a string resource
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(pxToDp(stringResource(R.string.s6).toFloat()).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // At most the first five genres are shown.
        items(genreList.take(5).size) { index ->
            HomePageComposablesGenreBarInvokeInlinedItemsDefaultClosure2x4(genreList.take(5))(this, index)
        }
    }
}


@Composable
fun ActorBar(cast: List<Cast>?) {
    var genreList = mutableListOf<String>()
    // Cast members without a name are skipped, and a null cast gives an empty row.
    cast?.map {
        it.name?.let { it1 -> genreList.add(it1) }
    }
    // Reversing and then keeping the last three gives the first three named cast members in
    // reverse order, e.g. [A, B, C, D] becomes [D, C, B, A], then [C, B, A].
    genreList.reverse()
    genreList = genreList.takeLast(3).toMutableList()

    LazyRow(
        modifier = Modifier.padding(
            bottom = 15.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(
            pxToDp(stringResource(R.string.s6).toFloat()).dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(genreList.size) { index ->
            HomePageComposablesActorBarInvokeInlinedItemsDefaultClosure2x4(genreList)(this, index)
        }
    }
}

/**
 * A blank or null engName shows empty text, and a name of four characters or fewer also ends up
 * empty.
 */
@Composable
fun NamesBar(engName: String?, perName: String?) {
    // The English name is shown without its last four characters
    NamaText(
        text = if (engName.isNullOrBlank()) "" else engName.dropLast(4),
        color = colorResource(id = R.color.color_fonts_50), fontWeight = FontWeight.Bold,
        fontSize = R.string.font_size_h2
    )

    NamaText(
        text = if (perName.isNullOrBlank()) "" else perName,
        color = colorResource(id = R.color.color_fonts_200),
        fontWeight = FontWeight.Normal,
        fontSize = R.string.font_size_h3
    )
}
