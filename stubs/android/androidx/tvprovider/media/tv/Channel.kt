// Stand-in for androidx.tvprovider (not served by Maven Central): a channel row of
// android.media.tv.TvContract.Channels.
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.media.tv.TvContract

class Channel private constructor(private val values: ContentValues) {

    fun toContentValues(): ContentValues = ContentValues(values)

    class Builder {
        private val values = ContentValues()

        fun setType(type: String): Builder = apply { values.put(TvContract.Channels.COLUMN_TYPE, type) }

        fun setDisplayName(displayName: String): Builder =
            apply { values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName) }

        fun build(): Channel = Channel(values)
    }
}
