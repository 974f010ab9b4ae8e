package com.lorrovik.tv30nama.ui.homePage

/**
 * Every index maps to the same null content type.
 */
class ItemSectionsNoContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // No content type; the item is still looked up, so a bad index fails here
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
