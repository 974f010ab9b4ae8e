/*
 * Content-type lookup that returns null for every index. It still reads the item first, so an
 * out-of-range index throws.
 */
package com.lorrovik.tv30nama.ui.searchPage

import com.lorrovik.tv30nama.data.api.Nama.searchParameters.Choice

class AdvancedSearchListNoContentType(
    val items: List<Choice>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
