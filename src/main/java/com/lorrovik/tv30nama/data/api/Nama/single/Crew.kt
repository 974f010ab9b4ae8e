/*
 * Holds creator and director lists whose element types come from the search package, plus a
 * non-null writer of type Any.
 */
package com.lorrovik.tv30nama.data.api.Nama.single

import com.lorrovik.tv30nama.data.api.Nama.search.Creator
import com.lorrovik.tv30nama.data.api.Nama.search.Director

data class Crew(
    val creator: List<Creator>,
    val director: List<Director>,
    val writer: Any
)
