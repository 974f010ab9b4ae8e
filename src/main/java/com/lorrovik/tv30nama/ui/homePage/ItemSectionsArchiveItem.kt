/*
 * Trailing list entry for a section that draws an ArchiveFrame with the section's icon, name and
 * slug. The frame uses the shared navigation controller and enabled flag. The entry takes up no
 * content unless the section reports an archive.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation.NavController

internal class ItemSectionsArchiveItem(
    private val hasArchive: Boolean?,
    private val slug: String?,
    private val sectionIcon: Painter,
    private val sectionName: String,
    private val navController: NavController,
    private val enabled: Boolean,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(thisItem: LazyItemScope) {
        // A null or false hasArchive, or a null slug, draws nothing; the slug check also lets slug
        // pass as a non-null String.
        if (hasArchive == true && slug != null) {
            ArchiveFrame(
                icon = sectionIcon,
                slug = slug,
                name = sectionName,
                navController = navController,
                enabled = enabled,
            )
        }
    }
}
