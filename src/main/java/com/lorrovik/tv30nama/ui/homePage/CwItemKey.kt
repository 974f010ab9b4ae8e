/*
 * Keys each continue-watching post by its id; a null id throws.
 */
package com.lorrovik.tv30nama.ui.homePage

import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post

internal object CwItemKey : Function2<Int, Post, Int> {
    override fun invoke(index: Int, item: Post) = item.id!!
}
