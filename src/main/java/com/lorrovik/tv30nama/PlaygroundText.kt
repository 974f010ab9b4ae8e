package com.lorrovik.tv30nama

/**
 * One sample of the playground: the text, its size (a font_size_* string) and the size's label.
 */
data class PlaygroundText(val text: String, val fontSize: String, val fontSizeText: String)
