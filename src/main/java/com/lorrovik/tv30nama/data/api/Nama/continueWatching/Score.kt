/*
 * Immutable holder for one title's scores from six rating sources, each possibly absent.
 */
package com.lorrovik.tv30nama.data.api.Nama.continueWatching

data class Score(
    val `30nama`: Nama?,
    val imdb: Imdb?,
    val metacritic: Metacritic?,
    val myanimelist: Myanimelist?,
    val mydramalist: Mydramalist?,
    val rottentomatoes: Rottentomatoes?
){
    /**
     * Plain-named alias, since the backticked field name begins with a digit.
     */
    val get30nama: Nama?
        get() = `30nama`
}
