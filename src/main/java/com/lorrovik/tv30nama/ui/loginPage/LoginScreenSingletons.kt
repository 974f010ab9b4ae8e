/*
 * Keeps a single composable lambda in an object so every caller reuses one instance that draws a
 * black-tinted pattern image.
 */
package com.lorrovik.tv30nama.ui.loginPage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R

@Suppress("unused")
internal object LoginScreenSingletons {

    /**
     * scale(5f) only enlarges what is drawn, not the measured size, so the slot stays 140dp tall
     * and shifted 25dp right while the pattern can spill past it.
     */
    internal val posterPattern: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_sidebar_pattern),
            contentDescription = "Poster",
            modifier = Modifier
                .scale(5f)
                .offset(x = 25.dp)
                .height(140.dp),
            colorFilter = ColorFilter.tint(Color.Black)
        )
    }
}
