package com.lorrovik.tv30nama.ui.videoPlayer

/**
 * Content type lookup for the subtitle option row; every option uses the default (null) content type.
 */
class SubtitleOptionListNoContentType(
    private val items: List<String>,
) : (Int) -> Any? {
    /**
     * Returns null for every index, so all options share one content type and any option's
     * composition can be reused for another.
     */
    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException when the index is outside the list,
        // matching the item lookup.
        items[index]
        // The item read above is discarded; the result never depends on the option.
        return null
    }
}
