/*
 * Keys a home-stream post by its id; a null id throws.
 */
package com.lorrovik.tv30nama.ui.homePage

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post

internal object ItemSectionsPostKey : (Int, Post) -> Any {
    override fun invoke(
        index: Int,
        item: Post,
    ): Any = item.id!!
}
