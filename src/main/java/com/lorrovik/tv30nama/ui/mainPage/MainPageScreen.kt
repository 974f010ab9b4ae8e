/*
 * Builds the main page as a row of MainItems and a SideBar, with a full-screen patch-notes overlay
 * drawn over them. The overlay appears only while the view model's showPatchnotes flag is true and
 * its patchnotes text is non-empty. Both LiveData values are observed as Compose state, so a
 * change to either recomposes the screen. While the flag is set, MainItems and SideBar are passed
 * enabled false. A BackHandler takes over the back button so that the activity finishes only on a
 * quick second press.
 */
package com.lorrovik.tv30nama.ui.mainPage

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaButton
import com.lorrovik.tv30nama.ui.composables.NamaText

@Composable
fun MainPageScreen(model: MainPageViewModel = hiltViewModel(), navController: NavController) {

    val context = LocalContext.current
    // The safe cast gives null when the context is not an Activity, and in that case the finish
    // call is skipped by the ?. operator.
    val activity = context as? Activity
    // The initial values "" and false cover the time before the LiveData emits, so on first
    // composition the overlay stays hidden.
    val patchnotes = model.patchnotes.observeAsState("")
    val showPatchnotes = model.showPatchnotes.observeAsState(false)

    // Remembered, so a recomposition between two back presses keeps the first press's time.
    var pressedTime by remember { mutableStateOf(0L) }

    // A second back press within two seconds closes the app
    BackHandler {
        // Since pressedTime starts at 0, the first press always shows the toast. For example, a
        // press at t=10000 stores 10000, and a press at 11500 passes because 12000 > 11500, so the
        // activity finishes. A press at 12500 instead shows the toast again.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            activity?.finish()
        } else {
            Toast.makeText(activity, "برای خروج دکمه بازگشت را دوباره بزنید", Toast.LENGTH_SHORT)
                .show()
        }
        // This runs on both branches, so every press, including one that only shows the toast,
        // starts a new two-second window.
        pressedTime = System.currentTimeMillis()
    }

    Box(
        Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (showPatchnotes.value && patchnotes.value.isNotEmpty()) {
            // In a Box, later children are drawn on top, so zIndex 2 is what keeps this overlay
            // above the Row declared after it.
            Box(
                Modifier
                    .zIndex(2F)
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(listOf(Color(0, 0, 0, 255), Color(26, 26, 26, 255))),
                        alpha = 0.95F
                    )
                    .padding(25.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    NamaText(
                        text = "تغییرات نسخه جدید (0.1.11)",
                        fontWeight = FontWeight.Bold,
                        fontSize = R.string.font_size_h1,
                        color = colorResource(id = R.color.color_bg_1)
                    )
                    // The weight lets the notes list take the height left between the title and
                    // the button, which keeps the button below the list. End alignment places the
                    // half-width note rows against the end edge.
                    Column(
                        Modifier
                            .weight(1F)
                            .padding(top = 25.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // Each hyphen starts a new note. For example, "-a -b" splits into "", "a "
                        // and "b", the empty piece is skipped and the others are trimmed. A hyphen
                        // inside a note's text also splits it.
                        patchnotes.value.split("-").forEach { sequence ->
                            if(sequence.isNotEmpty()) {
                                // Both gradient stops use the same color resource, so the fill is
                                // solid. The padding before the background acts as an outer margin
                                // and the padding after it as inner spacing.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(0.5F)
                                        .padding(5.dp)
                                        .background(
                                            brush = Brush.horizontalGradient(
                                                listOf(
                                                    colorResource(id = R.color.color_bg_10),
                                                    colorResource(id = R.color.color_bg_10)
                                                )
                                            ),
                                            alpha = 1F,
                                            shape = RoundedCornerShape(25)
                                        )
                                        .padding(5.dp),
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Each note is capped at two lines, so a long note cannot push
                                    // the rows below it out of the weighted column.
                                    NamaText(
                                        text = sequence.trim(),
                                        fontWeight = FontWeight.Normal,
                                        fontSize = R.string.font_size_h4,
                                        color = Color.White,
                                        maxLines = 2
                                    )
                                    // The dash marker is composed after the text, so it sits at
                                    // the row's end edge next to the note.
                                    Text(
                                        text = "-",
                                        modifier = Modifier.padding(horizontal = 10.dp),
                                        color = colorResource(id = R.color.color_primary_500),
                                        fontSize = 25.sp
                                    )
                                }
                            }
                        }
                    }
                    // Clearing the flag hides the overlay, and through the enabled arguments it
                    // also shows MainItems and SideBar again.
                    NamaButton(
                        buttonText = "متوجه شدم",
                        textColor = colorResource(id = R.color.color_fonts_50),
                        buttonBackgroundColor = colorResource(id = R.color.color_bg_8),
                        focusedTextColor = colorResource(id = R.color.color_fonts_900),
                        focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_2),
                        textSize = R.string.font_size_h5,
                        selected = true,
                        buttonClick = {
                            model._showPatchnotes.value = false
                        }
                    )
                }
            }
        }
        // The Row is always composed, even while the overlay covers it, so the main content keeps
        // its state underneath.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Focus anywhere inside the SideBar widens it. Against MainItems' weight of 1, a
            // weight of 0.125 gives the SideBar about 11% of the width, and 0.25 gives it 20%.
            val isFocused = remember { mutableStateOf(false) }

            // MainItems is passed the negated flag, so it stays disabled for as long as the patch
            // notes are showing.
            MainItems(Modifier.weight(1F), model, navController, !showPatchnotes.value)
            SideBar(
                modifier = Modifier
                    .weight(if (isFocused.value) 0.25F else .125F)
                    .onFocusChanged { focusState -> isFocused.value = focusState.hasFocus },
                viewModel = model,
                navController = navController,
                enabled = !showPatchnotes.value
            )
        }
    }
}
