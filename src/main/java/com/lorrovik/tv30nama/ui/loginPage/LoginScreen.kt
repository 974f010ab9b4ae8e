/*
 * Shows a TV login screen that asks the view model for a QR login code, shows the returned URL
 * both as text and as a scannable QR code, and moves to the main page once a login result arrives.
 * A one-shot LaunchedEffect starts the code request and then raises curtainsUp. Raising it
 * shortens the background gradient over 300 ms and fades the content in after a further 300 ms. A
 * second LaunchedEffect watches qrLogin and, when it holds a value, stores its token through
 * setSession before navigating. Layout sizes are written as pixel values and converted with
 * pxToDp.
 */
package com.lorrovik.tv30nama.ui.loginPage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaIconButton
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.util.pxToDp
import com.welsatro.compose.barcodes.Barcode
import com.welsatro.compose.barcodes.BarcodeType
import kotlinx.coroutines.delay

/**
 * model defaults to hiltViewModel(), so callers normally pass only navController; the same
 * NavController serves both the QR login path and the guest button.
 */
@Composable
fun LoginScreen(
    model: LoginViewModel = hiltViewModel(),
    navController: NavController
) {

    // Remembered so the same requester survives recomposition; it is attached to the guest button
    // below.
    val focusRequester = remember { FocusRequester() }

    // Starts false so the first frame shows the long gradient with no content, and flips once in
    // the first LaunchedEffect.
    var curtainsUp by remember { mutableStateOf(false) }
    // With curtainsUp false the black-to-dark-grey gradient ends at 8000f, and with it true at
    // 3000f, so the grey is reached much higher on the screen after the 300 ms tween.
    val gradientEnd by animateFloatAsState(
        targetValue = if (curtainsUp) 3000f else 8000f, animationSpec = TweenSpec(durationMillis = 300)
    )

    // observeAsState yields null until each LiveData emits, which is why every read below goes
    // through a null-safe chain.
    val qrData = model.qrData.observeAsState()
    val qrLogin = model.qrLogin.observeAsState()

    // Keyed on the constant true, so this runs once when LoginScreen enters composition and not on
    // recomposition; curtainsUp flips only after the getQrLoginCode call returns.
    LaunchedEffect(key1 = true) {
        model.getQrLoginCode()
        curtainsUp = true
        delay(500)
    }

    // Relaunches each time qrLogin holds a different value, including the initial null.
    LaunchedEffect(key1 = qrLogin.value) {
        // A string template renders null as "null", so this passes for any non-null login value
        // whose text form is not "null".
        if ("${qrLogin.value}" != "null") {
            // The !! throws if the login value has no result or no token, so navigation happens
            // only after a token was passed to setSession.
            model.setSession(qrLogin.value?.result?.token!!)
            navController.navigate("main_page", MainPageNavOptions)
        }
    }

    // The Box stacks its children: the poster pattern is drawn first and the fading content sits
    // on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF000000),
                        Color(0xFF1F1F1F),
                    ),
                    startY = 0f,
                    endY = gradientEnd
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // Only the content of posterPattern is forced right-to-left; the rest of the screen
        // keeps the ambient direction.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
        ) {
            LoginScreenSingletons.posterPattern()
        }

        // The fade uses a 300 ms delay, the same length as the gradient tween, so the content
        // appears only after the background has finished moving.
        AnimatedVisibility(
            visible = curtainsUp,
            enter = fadeIn(animationSpec = tween(300, delayMillis = 300)),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Arrangement.End places the logo at the end edge of the ambient layout direction,
                // inset by the 27 and 48 pixel paddings.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(
                            id = R.drawable.logo_white
                        ),
                        contentDescription = "Logo",
                        modifier = Modifier.width(pxToDp(355.0f).dp).height(pxToDp(123.0f).dp)
                            .padding(top = pxToDp(27.0f).dp, end = pxToDp(48.0f).dp)
                    )
                }
                // weight(1f) gives this row all the height of the column left over after the logo
                // row.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = pxToDp(48.0f).dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This column takes whatever width remains beside the fixed 528 pixel QR
                    // column.
                    Column(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Falls back to the placeholder URL in two cases: ifBlank covers an empty
                        // or blank url, and the elvis covers a null at any step of the chain, such
                        // as before qrData first emits.
                        NamaText(
                            text = qrData.value?.result?.url?.ifBlank { "https://30nama.com/auth/XXXX" }
                                ?: "https://30nama.com/auth/XXXX",
                            color = colorResource(id = R.color.color_fonts_50),
                            fontWeight = FontWeight.Bold,
                            fontSize = R.string.font_size_h1
                        )
                        Spacer(modifier = Modifier.height(pxToDp(80.0f).dp))

                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            // The button's click handler is built by GuestLoginClick from the same
                            // navController; the text and background colors switch to the focused
                            // pair when the D-pad focuses it.
                            NamaIconButton(
                                modifier = Modifier.focusRequester(focusRequester),
                                buttonClick = GuestLoginClick(navController),
                                buttonText = "ورود به عنوان مهمان",
                                icon = painterResource(R.drawable.ic_signin),
                                iconDescription = "Advanced Search",
                                textColor = colorResource(id = R.color.color_fonts_50),
                                buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
                                focusedTextColor = colorResource(id = R.color.color_fonts_900),
                                textSize = R.string.font_size_h4,
                                focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
                                iconSize = 32.0f
                            )
                        }
                    }
                    // A fixed 528 pixel column that holds the framed QR code and the two
                    // instruction lines.
                    Column(
                        modifier = Modifier.width(pxToDp(528.0f).dp).fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // SpaceBetween inside the 728 pixel height pushes the QR frame to the top,
                        // the second instruction to the bottom and the first between them.
                        Column(
                            modifier = Modifier
                                .height(pxToDp(728.0f).dp),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Alternating background and padding draws nested rounded frames: an
                            // outer white tile, a 10 pixel color_bg_11 ring and an inner white
                            // area. In the pixel values given, 498 − 2 × (10 + 15) leaves 448 for
                            // the 400 pixel code.
                            Box(
                                modifier = Modifier
                                    .size(pxToDp(498.0f).dp)
                                    .background(Color.White, shape = RoundedCornerShape(15))
                                    .padding(pxToDp(10.0f).dp)
                                    .background(
                                        colorResource(id = R.color.color_bg_11),
                                        shape = RoundedCornerShape(15)
                                    )
                                    .padding(pxToDp(15.0f).dp)
                                    .background(Color.White, shape = RoundedCornerShape(15)),
                                contentAlignment = Alignment.Center
                            ) {

                                // The code is drawn only when the url is non-blank and the barcode
                                // library accepts it as QR content; otherwise the frame stays
                                // empty white, while the text above still shows the placeholder or
                                // the url.
                                if (qrData.value?.result?.url?.isNotBlank() == true) {
                                    if (BarcodeType.QR_CODE.isValueValid(qrData.value?.result?.url!!)) {
                                        Barcode(
                                            Modifier.size(pxToDp(400.0f).dp),
                                            resolutionFactor = 10,
                                            type = BarcodeType.QR_CODE,
                                            value = qrData.value?.result?.url!!
                                        )
                                    }
                                }
                            }
                            // Main scan prompt, set in the larger h2 size above the secondary
                            // hint.
                            NamaText(
                                text = "برای ورود کد QR را اسکن کنید.",
                                color = colorResource(id = R.color.color_fonts_50),
                                fontWeight = FontWeight.Normal,
                                fontSize = R.string.font_size_h2
                            )
                            // maxLines = 2 caps the longer hint so it cannot push past the 728
                            // pixel column height.
                            NamaText(
                                text = "یا آدرس روبه رو را در مرورگر تلفن همراه یا رایانه خود وارد کنید.",
                                color = colorResource(id = R.color.color_fonts_400),
                                fontWeight = FontWeight.Normal,
                                fontSize = R.string.font_size_h3,
                                maxLines = 2
                            )
                        }
                    }
                }
            }
        }
    }
}
