/*
 * Applies one key press from the English keyboard to the shared input text. The words delete,
 * trash, language and space act as commands. Any other string, including a multi-character one, is
 * appended as typed.
 */
package com.lorrovik.tv30nama.ui.searchPage

import androidx.compose.runtime.MutableState

class EnglishKeyboardInput(private val inputString: MutableState<String>,
                            private val isKeyboardEng: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(key: String) {
        // Delete on an empty input leaves it empty, because dropLast(1) of an empty string returns
        // an empty string.
        when (key) {
            "delete" -> inputString.value = inputString.value.dropLast(1)
            "trash" -> inputString.value = ""
            "language" -> isKeyboardEng.value = false
            "space" -> inputString.value += " "
            else -> inputString.value += key // any other key is typed as-is
        }
    }
}
