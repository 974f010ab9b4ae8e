/*
 * Holds a private focus callback that ignores every focus change.
 */
package com.lorrovik.tv30nama.ui.categoryPage

import androidx.compose.ui.focus.FocusState

private val CategoryItemFocusListener: (FocusState) -> Unit = {}
