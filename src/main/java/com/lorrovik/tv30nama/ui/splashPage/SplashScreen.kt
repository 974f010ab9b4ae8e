/*
 * Shows a logo view, starts session and API setup, and swaps the logo for a title once the API
 * reports ready. A launched effect starts the setup, and an observer on storeModel.apiInitialized
 * runs runSplashSequence with the shared animateSplashLogo state and the NavController. That one
 * boolean drives both AnimatedVisibility blocks, so the logo and title overlap only during the 400
 * ms cross-fade.
 */
package com.lorrovik.tv30nama.ui.splashPage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.lorrovik.tv30nama.StoreModel
import com.lorrovik.tv30nama.util.pxToDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SplashScreen(navController: NavController, viewModel: SplashScreenViewModel = hiltViewModel(),  storeModel: StoreModel = hiltViewModel()
                 , lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current) {
    // Starts true so the logo shows first; runSplashSequence receives it to flip the view.
    val animateSplashLogo = remember {
        mutableStateOf(true)
    }
    // Keyed on a constant, so this runs once per entry into composition and is cancelled if the
    // splash leaves early; initializeSession runs one second before initializeApi.
    LaunchedEffect(true) {
        viewModel.initializeSession()
        delay(1000L)
        storeModel.initializeApi()
        delay(5000L)
    }

    // This observer is registered once per entry into composition and removed when the splash
    // leaves it, so a true value starts one navigation coroutine, whatever recomposes.
    DisposableEffect(lifecycleOwner) {
        val observer = Observer<Boolean> {
            if(it){
                // This runs in storeModel's viewModelScope, not a composition scope, so the
                // sequence keeps running after this composable is disposed and stops only when
                // that ViewModel is cleared.
                storeModel.viewModelScope.launch {
                    runSplashSequence(animateSplashLogo, viewModel, navController)
                }
            }
        }
        // LiveData hands its current value to a newly active observer, so if apiInitialized is
        // already true the sequence starts at once.
        storeModel.apiInitialized.observe(lifecycleOwner, observer)
        onDispose { storeModel.apiInitialized.removeObserver(observer) }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color(0xFF000000), Color(0xFF000000)),
                    startY = 0f,
                    endY = 3000f
                )
            )
    ) {

        //Provides a right-to-left layout direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        }

        //Holds the splash logo
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        )
        {
            // When animateSplashLogo turns false, the logo fades out over 400 ms, and its content,
            // including the effect below, leaves composition only after the fade.
            AnimatedVisibility(visible =  animateSplashLogo.value, exit = fadeOut(animationSpec = tween(400))) {
                AndroidView(
                    modifier = Modifier.width(pxToDp(795f).dp)
                        .height(pxToDp(274.5f).dp),
                    factory = { context ->
                        SplashPlayerFactory(viewModel)(context)

                    }
                )

                // DisposableEffect must return a DisposableEffectResult, so
                // SplashDisposableEffect(viewModel) applied to this scope supplies it; its cleanup
                // runs when the logo content is removed.
                DisposableEffect(Unit){
                    SplashDisposableEffect(viewModel)(this)
                }
            }
        }
        // This uses the inverse of the logo's condition, so the title fades in while the logo
        // fades out, both stacked in the same Box.
        AnimatedVisibility(visible =  !animateSplashLogo.value,  enter = fadeIn(animationSpec = tween(400))){
            DevineSplashTitle()
        }
    }


}
