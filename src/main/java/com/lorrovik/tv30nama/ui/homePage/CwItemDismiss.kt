/*
 * After a card is dismissed, moves the selection to the card before it, or to the one after it for
 * the first card. With three items, index 0 selects items[1] and index 2 also selects items[1]. A
 * lone item selects nothing.
 */
package com.lorrovik.tv30nama.ui.homePage

import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post

internal class CwItemDismiss(
    private val onDismiss: () -> Unit,
    private val index: Int,
    private val viewModel: HomePageViewModel,
    private val items: List<Post>,
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
        if (index > 0) {
            viewModel.selectedItemId.value = "${items[index - 1].id}cwitemframe"
        } else if (index + 1 < items.size) {
            viewModel.selectedItemId.value = "${items[index + 1].id}cwitemframe"
        }
    }
}
