/*
 * Hilt view model with an injectable no-argument constructor that holds no state.
 */
package com.lorrovik.tv30nama.ui.playground

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlaygroundViewModel @Inject constructor() : ViewModel()
