package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post
import kotlinx.coroutines.CoroutineScope

/**
 * Renders one continue-watching entry of an itemsIndexed list as a CwItemFrame. Each entry gets
 * its own focus and dismiss handlers, bound to its index.
 */
class HomePageComposablesCwItemSectionsInvokeInlinedItemsIndexedDefaultClosure3x1x3(
    private val items: List<Post>,
    private val navController: NavController,
    private val enabled: Boolean,
    private val viewModel: HomePageViewModel,
    private val dirty: Int,
    private val itemFrameHasFocus: () -> Boolean,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val onDismiss: () -> Unit,
    private val itemsList: List<Post>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C180@8239L26:LazyDsl.kt#428nma")
        var changed = changed
        // Each parameter has a 3-bit slot in the change mask. 0b100 means the value changed and
        // 0b010 means it is the same. A slot is only filled here when the caller left it as 0,
        // meaning unknown.
        if ((changed and 0b1110) == 0) changed = changed or (if (composer.changed(scope)) 0b0100 else 0b0010)
        if ((changed and 0b1110000) == 0) changed = changed or (if (composer.changed(index)) 0b0100000 else 0b0010000)
        // Mask 731 checks the scope and index slots. 146 means both are marked "same", so the
        // whole body can be skipped, but only while the composer is skipping.
        if ((changed and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)")
            }
            // Throws if index is outside items, so items must be the same list that sized the
            // itemsIndexed call.
            val item = items[index]
            // Change flags of the index and item slots, passed on to the frame
            val itemChanged = (changed and 0x70) or (changed and 0xe)
            var frameChanged = itemChanged
            // The index stays in slot 1 (bits 4-6) and the item goes into slot 2 (bits 7-9). This
            // way the frame group can skip when neither has changed.
            if ((itemChanged and 0x70) == 0) frameChanged = frameChanged or (if (composer.changed(index)) 32 else 16)
            if ((itemChanged and 0x380) == 0) frameChanged = frameChanged or (if (composer.changed(item)) 256 else 128)
            // The frame is skipped only when every slot checked by 0x16d1 is marked "same", for
            // example 16 + 128 + 1024 = 1168.
            if ((frameChanged and 0x16d1) == 1168 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // An item counts as selected when the view model holds its id followed by
                // "cwitemframe". For example, id 42 matches "42cwitemframe".
                CwItemFrame(
                    HomePageComposablesCwItemSectionsClosure3x1x2x1(
                        itemFrameHasFocus,
                        viewModel,
                        coroutineScope,
                        listState,
                        index
                    ),
                    item,
                    navController,
                    enabled,
                    viewModel,
                    HomePageComposablesCwItemSectionsClosure3x1x2x2(
                        onDismiss,
                        index,
                        viewModel,
                        itemsList
                    ),
                    index,
                    viewModel.selectedItemId.value == "${item.id}cwitemframe",
                    null,
                    null,
                    composer,
                    0x8200 or (Post.`$stable` shl 3) or ((frameChanged shr 3) and 0x70) or ((dirty shr 9) and 0x1C00) or ((frameChanged shl 15) and 0x380000),
                    0b0011_0000_0000
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
