package com.lorrovik.tv30nama.ui.videoPlayer

/**
 * Holds items only to check the index; the content type is always null.
 */
class SettingListNoContentType(
    private val items: List<String>,
) : (Int) -> Any? {
    /**
     * Returns null so every row shares one content type; reading items[index] still fails on a bad
     * index.
     */
    override fun invoke(index: Int): Any? {
        // No content type; the lookup only checks the index
        items[index]
        return null
    }
}
