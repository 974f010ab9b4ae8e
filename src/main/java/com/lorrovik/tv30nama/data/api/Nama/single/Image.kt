/*
 * Holds a poster and a cover; cover names homeStream's Cover in full because the simple name Cover
 * would resolve to this package's own class.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

data class Image(
    val poster: Poster?,
    val cover: com.lorrovik.tv30nama.data.api.Nama.homeStream.Cover?
)
