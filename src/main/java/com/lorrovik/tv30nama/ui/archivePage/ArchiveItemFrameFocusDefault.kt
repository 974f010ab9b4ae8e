package com.lorrovik.tv30nama.ui.archivePage

import androidx.compose.ui.focus.FocusState

// Default focus callback for ItemFrame: ignores focus changes.
internal object ArchiveItemFrameFocusDefault : (FocusState) -> Unit {

    /**
     * Shared stateless singleton, so one instance serves every caller.
     */
    override fun invoke(it: FocusState) {}

}
