package com.lorrovik.tv30nama.ui.splashPage

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R

// Shared composable lambdas used by the splash screen.
object SplashScreenSingletons {

    // Scaled, black-tinted sidebar pattern shown as the splash poster.
    internal val posterPattern: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_sidebar_pattern),
            contentDescription = "Poster",
            modifier = Modifier.scale(5.0f).offset(x = 35.dp).height(130.dp),
            colorFilter = ColorFilter.tint(Color.Black)
        )
    }

    // Empty full-screen black column used as animated visibility content.
    internal val blackScreen: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {}
    }
}
