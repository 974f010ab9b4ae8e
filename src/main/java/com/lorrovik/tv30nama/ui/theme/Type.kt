package com.lorrovik.tv30nama.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.lorrovik.tv30nama.R

/**
 * The app's font in its nine weights.
 */
val iranSansX = FontFamily(
    Font(R.font.iransansx_thin, FontWeight.Thin),
    Font(R.font.iransansx_ultralight, FontWeight.ExtraLight),
    Font(R.font.iransansx_light, FontWeight.Light),
    Font(R.font.iransansx_regular, FontWeight.Normal),
    Font(R.font.iransansx_medium, FontWeight.Medium),
    Font(R.font.iransansx_demibold, FontWeight.SemiBold),
    Font(R.font.iransansx_bold, FontWeight.Bold),
    Font(R.font.iransansx_extrabold, FontWeight.ExtraBold),
    Font(R.font.iransansx_black, FontWeight.Black)
)
