/*
 * Applies one key press from the Farsi keyboard to the shared input text. Here the language key
 * sets isKeyboardEng to true, switching to English. Every other string that is not a command is
 * appended unchanged.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.runtime.MutableState

class FarsiKeyboardInput(private val inputString: MutableState<String>,
                           private val isKeyboardEng: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(key: String) {
        // Delete on empty text keeps it empty, and trash clears the whole input at once.
        when (key) {
            "delete" -> inputString.value = inputString.value.dropLast(1)
            "trash" -> inputString.value = ""
            "language" -> isKeyboardEng.value = true
            "space" -> inputString.value += " "
            else -> inputString.value += key // any other key is typed as-is
        }
    }
}
