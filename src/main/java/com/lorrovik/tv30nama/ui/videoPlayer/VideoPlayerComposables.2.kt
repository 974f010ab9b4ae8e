package com.lorrovik.tv30nama.ui.videoPlayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.FocusableIcon
import com.lorrovik.tv30nama.ui.composables.NamaText
import kotlinx.coroutines.launch

// Subtitle settings section: language, text size, text colour, background colour and subtitle height.
@Composable
fun VideoPlayerSubtitleSection(playerViewModel: VideoPlayerViewModel) {
    // Created without remember, so each recomposition makes a new requester and nothing is
    // attached to it here.
    val firstOption = FocusRequester()
    LaunchedEffect(true) {
    }
    // One scroll state for the whole section, shared with the language row's click handler.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Read as state so the height label and the +/- handlers recompose and see the current value;
    // null until the LiveData emits.
    val subSetting by playerViewModel.subSetting.observeAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        //subtitle language
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText(
                text = "زبان",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h2
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Each row writes one field through copy, so the other subtitle settings stay as they
            // were; if _subSetting holds null the write stays null.
            VideoPlayerSubtitleButtonRow(
                playerViewModel = playerViewModel,
                onClick = { lang ->
                    playerViewModel._subSetting.value =
                        playerViewModel._subSetting.value?.copy(language = lang)
                },
                options = listOf("فارسی", "انگلیسی", "فارسی-انگلیسی", "بدون زیرنویس"),
                onFocus = {
                    coroutineScope.launch(block = VideoPlayerComposablesVideoPlayerSubtitleSectionClosure2x1x2x1(scrollState))
                }
            )
        }

        //subtitle font size
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText(
                text = "اندازه متن",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h2
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The lambda parameter is reused for every field, not only language; here it receives
            // the chosen size option.
            VideoPlayerSubtitleButtonRow(
                playerViewModel = playerViewModel,
                onClick = { size ->
                    playerViewModel._subSetting.value =
                        playerViewModel._subSetting.value?.copy(fontSize = size)
                },
                options = listOf("خیلی کوچک", "کوچک", "متوسط", "بزرگ", "خیلی بزرگ")
            )
        }

        //subtitle text color
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText(
                text = "رنگ متن",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h2
            )
            Spacer(modifier = Modifier.height(15.dp))
            VideoPlayerSubtitleButtonRow(
                playerViewModel = playerViewModel,
                onClick = { color ->
                    playerViewModel._subSetting.value =
                        playerViewModel._subSetting.value?.copy(textColor = color)
                },
                options = listOf("زرد", "سفید")
            )
        }

        //subtitle background color
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText(
                text = "رنگ پس زمینه",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h2
            )
            Spacer(modifier = Modifier.height(15.dp))
            VideoPlayerSubtitleButtonRow(
                playerViewModel = playerViewModel,
                onClick = { color ->
                    playerViewModel._subSetting.value =
                        playerViewModel._subSetting.value?.copy(backgroundColor = color)
                },
                options = listOf("مشکی", "تیره کم رنگ", "بدون رنگ")
            )
        }

        //subtitle height
        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            NamaText(
                text = "ارتفاع زیرنویس",
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = R.string.font_size_h2
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Buttons and value sit on one centred line; the 25dp horizontal padding on the label
            // keeps the icons apart.
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                val upIcon = painterResource(id = R.drawable.ic_baseline_add_24)
                SubHeightIcon(
                    onClick = {
                        playerViewModel._subSetting.value =
                            playerViewModel._subSetting.value?.copy(subHeight = subSetting
                                ?.subHeight!! - 1)
                    },
                    painter = upIcon,
                    "add"
                )
                // Shows the stored height with its sign flipped, matching the inverted buttons;
                // prints "null" until subSetting has a value.
                NamaText(
                    text = ((subSetting?.subHeight)?.times(-1)).toString(),
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    fontSize = R.string.font_size_h2,
                    modifier = Modifier.padding(horizontal = 25.dp)
                )
                val downIcon = painterResource(id = R.drawable.ic_baseline_remove_24)
                // The "remove" icon raises subHeight by 1, so the shown number drops; from a
                // stored -1 one press stores 0 and shows 0. It also throws if subSetting is null.
                SubHeightIcon(
                    onClick = {
                        playerViewModel._subSetting.value =
                            playerViewModel._subSetting.value?.copy(subHeight = subSetting
                                ?.subHeight!! + 1)
                    },
                    painter = downIcon,
                    desc = "remove"
                )
            }

        }
    }
}

// One of the two subtitle height buttons.
@Composable
fun SubHeightIcon(onClick: () -> Unit, painter: Painter, desc: String) {
    FocusableIcon(
        painter = painter,
        contentDescription = desc,
        tint = Color.White,
        onClick = onClick,
        size = 60f
    )
}
