package com.lorrovik.tv30nama.data.api.Nama.stream

data class M3u8(
    val `2ch`: String?,
    val `6ch`: String?,
    val default: String?,
    val label: String?
) {
    // Aliases for the stereo and 5.1 channel URLs.
    val get2ch: String?
        get() = `2ch`

    /**
     * Backticks are needed because 6ch starts with a digit and is not an identifier.
     */
    val get6ch: String?
        get() = `6ch`
}
