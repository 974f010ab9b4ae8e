/*
 * Lays out a full-screen black column, anchored to the top-start corner, whose only child is what
 * SplashScreenSingletons.posterPattern() emits.
 */
package com.lorrovik.tv30nama.ui.splashPage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Shown once the logo has faded: the black screen with the poster pattern.
 */
@Composable
fun DevineSplashTitle() {
    // fillMaxSize comes before background, so the black is painted over the whole screen and not
    // just the pattern's size.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SplashScreenSingletons.posterPattern()
    }
}
