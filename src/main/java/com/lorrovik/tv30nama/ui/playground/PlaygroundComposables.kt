/*
 * Builds a typography playground screen that shows sample sentences at each configured font size,
 * plus focus-aware buttons wired to a tap counter. ScaleTest lays out two TextList panels and a
 * column of three ButtonRow instances in one horizontally scrolling row. All buttons in that
 * column increment a shared remembered counter shown below them. Each TextList changes its panel's
 * shadow and background on focus, and IconButtonPG swaps its own text and background colours on
 * focus. Every font size arrives as a string resource parsed with toInt(), so those resources must
 * hold whole numbers or composition throws.
 */
package com.lorrovik.tv30nama.ui.playground

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrovik.tv30nama.PlaygroundText
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.theme.iranSansX

/**
 * The scroll state comes from the caller, so the scroll position is owned outside this composable
 * and can be read or driven there. The row scrolls horizontally when the three parts exceed the
 * screen width.
 */
@Composable
fun ScaleTest(scrollState: ScrollState) {


    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF181818))
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Nine sample lines from H1 down to XS, each pairing the same sentence with the size read
        // from its resource and the label shown for it. The onFocus callback is a no-op here, so
        // focus only changes the panel's look.
        TextList(
            textList = listOf(
                PlaygroundText(
                    "The quick brown fox jumps over the lazy dog",
                    stringResource(R.string.font_size_h1),
                    "H1"
                ),
                PlaygroundText(
                    "The quick brown fox jumps over the lazy dog",
                    stringResource(R.string.font_size_h2),
                    "H2"
                ),
                PlaygroundText(
                    "The quick brown fox jumps over the lazy dog",
                    stringResource(R.string.font_size_h3),
                    "H3"
                ),
                PlaygroundText(
                    "The quick brown fox jumps over the lazy dog",
                    stringResource(R.string.font_size_h4),
                    "H4"
                ),
                PlaygroundText(
                    "The quick brown fox jumps over the lazy dog",
                    stringResource(R.string.font_size_h5),
                    "H5"
                ),

                PlaygroundText(
                    "The quick brown fox jumps over the lazy dog",
                    stringResource(R.string.font_size_lg),
                    "LG"
                ),

                PlaygroundText(
                    "The quick brown fox jumps over the lazy dog",
                    stringResource(R.string.font_size_md),
                    "MD"
                ),

                PlaygroundText(
                    "The quick brown fox jumps over the lazy dog",
                    stringResource(R.string.font_size_sm),
                    "SM"
                ),
                PlaygroundText(
                    "The quick brown fox jumps over the lazy dog",
                    stringResource(R.string.font_size_xs),
                    "XS"
                ),

                ),
            onFocus = {}
        )
        // Same nine sizes as the first panel with a right-to-left script sentence, so both scripts
        // can be compared size by size side by side.
        TextList(
            textList = listOf(
                PlaygroundText("ادب آموز اگر طالب علمی", stringResource(R.string.font_size_h1), "H1"),
                PlaygroundText("ادب آموز اگر طالب علمی", stringResource(R.string.font_size_h2), "H2"),
                PlaygroundText("ادب آموز اگر طالب علمی", stringResource(R.string.font_size_h3), "H3"),
                PlaygroundText("ادب آموز اگر طالب علمی", stringResource(R.string.font_size_h4), "H4"),
                PlaygroundText("ادب آموز اگر طالب علمی", stringResource(R.string.font_size_h5), "H5"),

                PlaygroundText("ادب آموز اگر طالب علمی", stringResource(R.string.font_size_lg), "LG"),
                PlaygroundText("ادب آموز اگر طالب علمی", stringResource(R.string.font_size_md), "MD"),
                PlaygroundText("ادب آموز اگر طالب علمی", stringResource(R.string.font_size_sm), "SM"),
                PlaygroundText("ادب آموز اگر طالب علمی", stringResource(R.string.font_size_xs), "XS"),
            ),
            onFocus = {}
        )

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Remembered inside the Column, the count survives recomposition but restarts at 0 if
            // this part leaves composition. All six buttons from the three rows below increment
            // it, so three clicks on any of them show 3.
            var intCounter by remember {
                mutableStateOf(0)
            }

            // The three rows differ only in text size (H3, H4, H5), showing the same pair of
            // buttons at each size.
            ButtonRow(
                textSize = stringResource(R.string.font_size_h3),
                onClick = { intCounter++ }
            )

            ButtonRow(
                textSize = stringResource(R.string.font_size_h4),
                onClick = { intCounter++ }
            )
            ButtonRow(
                textSize = stringResource(R.string.font_size_h5),
                onClick = { intCounter++ }
            )
            Spacer(modifier = Modifier.height(26.dp))
            // Shows the shared counter at the H5 size; that resource must parse as an integer.
            androidx.compose.material.Text(
                text = intCounter.toString(),
                fontSize = stringResource(R.string.font_size_h5).toInt().sp,
                fontWeight = FontWeight.Bold,
                fontFamily = iranSansX,
            )

        }

    }
}

/**
 * Shows a sample text and its size label side by side, both drawn at the same size. Each text's
 * 29dp inner padding leaves a 58dp gap between them. fontSize must parse as an integer, which is
 * used as sp.
 */
@Composable
fun TextProvider(
    text: String,
    fontSize: String,
    fontSizeText: String
) {

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        androidx.compose.material.Text(
            text = text,
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 29.dp, bottom = 0.dp),
            color = Color(0xFFFFFFFF),
            fontSize = fontSize.toInt().sp,
            fontWeight = FontWeight.Normal,
            fontFamily = iranSansX,

            )

        androidx.compose.material.Text(
            text = fontSizeText,
            modifier = Modifier.padding(start = 29.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            color = Color(0xFFFFFFFF),
            fontSize = fontSize.toInt().sp,
            fontWeight = FontWeight.Normal,
            fontFamily = iranSansX,


            )
    }
}


/**
 * Renders one focusable panel listing the given samples. The panel as a whole takes focus, not
 * individual rows, and onFocus fires each time the panel gains focus.
 */
@Composable
fun TextList(
    textList: List<PlaygroundText>,
    onFocus: () -> Unit,

) {
    // Shadow elevation and background colour are local state changed only by the focus callback
    // below, and they start in the unfocused look.
    var borderStroke by remember {
        mutableStateOf(5.dp)
    }
    var bgColor by remember {
        mutableStateOf(Color(0xFF181818))
    }


    // Modifier order matters here. The 44dp horizontal padding lies outside the shadow and
    // background, acting as a margin, while the trailing 25dp padding spaces the list content
    // inside the coloured area. onFocusChanged precedes focusable so it observes that element's
    // focus.
    LazyColumn(
        modifier = Modifier
            .padding(vertical = 0.dp, horizontal = 44.dp)
            .onFocusChanged {
                borderStroke = if (it.isFocused) 25.dp else 5.dp
                // The values that stick are these: focused gives 10dp elevation and the lighter
                // grey 0xFF2B2B2B, and unfocused restores 5dp and 0xFF181818, matching the screen
                // background so the panel blends in.
                if (it.isFocused) {
                    borderStroke = 10.dp
                    bgColor = Color(0xFF2B2B2B)
                    onFocus()
                } else {
                    borderStroke = 5.dp
                    bgColor = Color(0xFF181818)
                }
            }
            .focusable()
            .shadow(elevation = borderStroke, shape = RoundedCornerShape(5))
            .background(bgColor)
            .padding(25.dp),
        verticalArrangement  = Arrangement.SpaceEvenly
    ){
        // Each sample is rendered by PlaygroundTextItem in list order.
        items(textList){
            PlaygroundTextItem(
                it,

                )
        }
    }
}


/**
 * Pill-shaped button with a text label and trailing icon, whose text, icon tint and background
 * switch between normal and focused colours. buttonFocusChange receives every focus event before
 * the colours are updated.
 */
@Composable
fun IconButtonPG(
    modifier: Modifier = Modifier,
    buttonClick: () -> Unit = {},
    buttonFocusChange: (FocusState) -> Unit = {},
    buttonText: String,
    icon: Painter,
    iconDescription: String,
    textColor: Color = Color(0xFFC0C0C0),
    buttonBackgroundColor: Color = Color(0xFF3E3E3E),
    focusedTextColor: Color,
    focusedButtonBackgroundColor: Color,
    textSize: String,

) {

    // Remembered once without keys, so a later change to textColor or buttonBackgroundColor takes
    // effect only at the next focus change.
    var txtColor by remember {
        mutableStateOf(textColor)
    }

    var buttonBg by remember {
        mutableStateOf(buttonBackgroundColor)
    }


    Button(
        onClick = buttonClick,


        modifier = modifier
            .onFocusChanged { focusState ->
                buttonFocusChange(focusState)
                // The icon tint also reads txtColor, so the text and icon change colour together.
                txtColor = if (focusState.isFocused) focusedTextColor else textColor
                buttonBg =
                    if (focusState.isFocused) focusedButtonBackgroundColor else buttonBackgroundColor

            }
            .padding(horizontal = 25.dp, vertical = 25.dp),

        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonBg
        )
    ) { // Inner content including an icon and a text label
        // Button content is a RowScope, so the Spacer and Icon after this inner Row are placed to
        // its right. This Row holds only the label.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            androidx.compose.material.Text(
                text = buttonText,
                color = txtColor,
                fontSize = textSize.toInt().sp,
                fontWeight = FontWeight.Bold,
                fontFamily = iranSansX
            )
        }
        // The gap width comes from the s6 string resource, parsed as an integer number of dp.
        Spacer(modifier = Modifier.width(stringResource(R.string.s6).toInt().dp))
        Icon(
            painter = icon,
            contentDescription = iconDescription,
            tint = txtColor
        )

    }
}

/**
 * Two sample buttons side by side that share one onClick and text size, with focused colours taken
 * from colour resources. Each button uses the same string for its label and its content
 * description.
 */
@Composable
fun ButtonRow(textSize: String, onClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        IconButtonPG(
            buttonClick = onClick,
            buttonText = "تست",
            icon = painterResource(id = R.drawable.ic_signin),
            iconDescription = "تست",
            textColor = Color(0xFFC0C0C0),
            focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_5),
            focusedTextColor = colorResource(id = R.color.color_fonts_800),
            textSize = textSize,
        )

        IconButtonPG(
            buttonClick = onClick,
            buttonText = "عنوان",
            icon = painterResource(id = R.drawable.ic_house),
            iconDescription = "عنوان",
            textColor = Color(0xFFC0C0C0),
            focusedButtonBackgroundColor = colorResource(id = R.color.color_bg_5),
            focusedTextColor = colorResource(id = R.color.color_fonts_800),
            textSize = textSize,

            )
    }
}
