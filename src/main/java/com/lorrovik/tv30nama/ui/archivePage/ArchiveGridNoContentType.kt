package com.lorrovik.tv30nama.ui.archivePage

// Default content type: reads the item but always reports no content type.
class ArchiveGridNoContentType(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index, even though its value is discarded.
        items[index]
        // Null puts every item in the same reuse group.
        return null
    }
}
