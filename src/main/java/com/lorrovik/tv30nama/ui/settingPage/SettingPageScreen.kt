/*
 * Draws the settings screen: user info at the top, then a row showing the app version in the
 * remaining space below it. Placing the user info first and giving the inner column weight(1f) is
 * what pushes the version row into the lower area. A Coil ImageLoader with an SVG decoder is built
 * from the composition's context so the raw television icon can be painted. The model and
 * navController are only handed on to SettingPageUserInfo.
 */
package com.lorrovik.tv30nama.ui.settingPage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp

@Composable
fun SettingPageScreen(
    modifier: Modifier = Modifier,
    model: SettingPageViewModel = hiltViewModel(),
    navController: NavController,
    enabled: Boolean,
) {
    val context = LocalContext.current

    // The SvgDecoder lets rememberAsyncImagePainter decode R.raw.television, which this loader is
    // passed for, and crossfade fades the icon in once it loads.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .crossfade(true)
        .build()

    // The first padding argument is horizontal, so the sides get pxToDp(66f) dp and the top and
    // bottom get pxToDp(45f) dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(pxToDp(66f).dp, vertical = pxToDp(45f).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SettingPageUserInfo(model, navController)

        // weight(1f) makes this column take all the height left under the user info, and Center
        // puts the version row in the middle of that space, inset 128 dp on each side.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(128.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween puts the version number at the start edge and the label and icon group
            // at the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The version is a literal here, so it must be edited by hand whenever the app
                    // version changes.
                    NamaText(
                        text = "v0.1.11",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = R.string.font_size_h2,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NamaText(
                        text = "نسخه برنامه",
                        color = Color(230, 230, 230),
                        fontWeight = FontWeight.Normal,
                        fontSize = R.string.font_size_h2,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // The tint paints the icon white whatever colours the SVG itself holds.
                    Image(
                        painter = rememberAsyncImagePainter(R.raw.television,imageLoader = imageLoader),
                        contentDescription = "Icon",
                        modifier = Modifier.size(pxToDp(64f).dp),
                        colorFilter = ColorFilter.tint(Color.White),
                    )
                }
            }
        }
    }
}
