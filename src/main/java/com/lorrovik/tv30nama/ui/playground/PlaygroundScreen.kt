package com.lorrovik.tv30nama.ui.playground

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorrovik.tv30nama.PlaygroundText

/**
 * The font and scale test screen (route play_ground).
 */
@Composable
fun PlaygroundScreen(viewModel: PlaygroundViewModel = hiltViewModel()) {
    // The scroll state is remembered here, so the scroll position survives recomposition but not
    // leaving the screen.
    ScaleTest(rememberScrollState())
}

/**
 * One row of a TextList: the sample and its label at the sample's size.
 */
@Composable
fun PlaygroundTextItem(item: PlaygroundText) {
    TextProvider(text = item.text, fontSize = item.fontSize, fontSizeText = item.fontSizeText)
}
