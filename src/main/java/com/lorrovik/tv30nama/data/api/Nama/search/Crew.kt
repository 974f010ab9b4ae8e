/*
 * Groups a title's crew as three lists: creators, directors and writers.
 */
package com.lorrovik.tv30nama.data.api.Nama.search

data class Crew(
    val creator: List<Creator>,
    val director: List<Director>,
    val writer: List<Writer>
)
