package com.lorrovik.tv30nama.ui.homePage


/**
 * Every position gets the same null content type, so all entries count as one type.
 */
class CwItemSectionsNoContentType(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    /**
     * Always null, but an out-of-range index still throws.
     */
    override fun invoke(index: Int): Any? {
        // The item is read only for its bounds check; no content type is used.
        items[index]
        return null
    }
}
