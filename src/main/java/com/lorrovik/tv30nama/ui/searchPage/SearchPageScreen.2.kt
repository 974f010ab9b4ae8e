package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.lorrovik.tv30nama.util.pxToDp

suspend fun search(
    model: SearchPageViewModel,
    query: State<String>,
) {
    // Only search once at least three characters have been typed
    if (currentQuery(query).length >= 3) {
        model.getSearchResult(currentQuery(query))
    }
}

suspend fun getNextPage(
    model: SearchPageViewModel,
    query: State<String>,
) {
    // Unlike search, this asks for the next page even when the query has fewer than three
    // characters.
    model.getNextPage(currentQuery(query))
}

@Composable
fun NamaKeyboard(
    modifier: Modifier = Modifier,
    downFocusRequester: FocusRequester,
    utilFocusRequester: FocusRequester,
    inputChange: (String) -> Unit = {},
    viewModel: SearchPageViewModel,
    enabled: Boolean
) {
    // The starting text comes from the view model's query, and this throws if that query is null.
    val inputString = remember { mutableStateOf(viewModel.query.value!!) }

    // Keyed on the text, so inputChange runs once on entry and again after every edit.
    LaunchedEffect(inputString.value) {
        inputChange(inputString.value)
    }


    val isKeyboardEng = remember { mutableStateOf(true) }
    Column(
        modifier = modifier
            .width(pxToDp(312f).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchInputs(inputString.value)
        Spacer(Modifier.height(pxToDp(24f).dp))
        Crossfade(
            targetState = isKeyboardEng.value
        ) { isEng ->
            if (isEng) {
                // Keyed on the state holders rather than their values, so the handler is built
                // once and always reads the current text when a key is pressed.
                val inputFunction = remember(inputString, isKeyboardEng) {
                    SearchPageScreenNamaKeyboardClosure3x1x1x1(inputString, isKeyboardEng)
                }
                KeyboardEn(inputFunction, downFocusRequester, utilFocusRequester, enabled)
            } else {
                val inputFunction = remember(inputString, isKeyboardEng) {
                    SearchPageScreenNamaKeyboardClosure3x1x2x1(inputString, isKeyboardEng)
                }
                KeyboardFa(inputFunction, downFocusRequester, utilFocusRequester, enabled)
            }
        }

    }
}

private fun currentQuery(query: State<String>): String {
    return query.value
}

// Key codes: "-5" backspace, "-2" space, "-3" clear, "-4" switch keyboard language
private fun keyboardEnChange(
    inputString: MutableState<String>,
    isKeyboardEng: MutableState<Boolean>
) = { s: String ->
    if (s == "-5") {
        // Backspace on empty text does nothing; otherwise substring(0, -1) would throw.
        if (inputString.value != "") {
            inputString.value = inputString.value.substring(0, inputString.value.length - 1)
        }
    } else if (s == "-2") {
        inputString.value += " "
    } else if (s == "-3") {
        inputString.value = ""
    } else if (s == "-4") {
        isKeyboardEng.value = false
    } else if (s.length > 1) {
        // Longer key codes carry their text after the first "-"; for example "1-!" appends "!".
        val splitString = s.split("-")
        inputString.value += splitString[1]
    } else
        inputString.value += s
}

private fun keyboardFaChange(
    inputString: MutableState<String>,
    isKeyboardEng: MutableState<Boolean>
) = { s: String ->
    if (s == "-5") {
        if (inputString.value != "") {
            inputString.value = inputString.value.substring(0, inputString.value.length - 1)
        }
    } else if (s == "-2") {
        inputString.value += " "
    } else if (s == "-3") {
        inputString.value = ""
    } else if (s == "-4") {
        isKeyboardEng.value = true
    }
    else if (s == "ك") {
        inputString.value += "ک"
    }
    else if (s == "ي") {
        inputString.value += "ی"
    } else
        inputString.value += s
}
