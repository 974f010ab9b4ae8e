// Stand-in for androidx.tvprovider (not served by Maven Central): a program row of
// android.media.tv.TvContract.PreviewPrograms.
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.content.Intent
import android.media.tv.TvContract
import android.net.Uri

class PreviewProgram private constructor(private val values: ContentValues) {

    fun toContentValues(): ContentValues = ContentValues(values)

    class Builder {
        private val values = ContentValues()

        fun setChannelId(channelId: Long): Builder = apply { values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId) }

        fun setType(type: Int): Builder = apply { values.put(TvContract.PreviewPrograms.COLUMN_TYPE, type) }

        fun setTitle(title: String?): Builder = apply { values.put(TvContract.PreviewPrograms.COLUMN_TITLE, title) }

        fun setDescription(description: String?): Builder =
            apply { values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description) }

        fun setPosterArtUri(posterArtUri: Uri?): Builder =
            apply { values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, posterArtUri?.toString()) }

        fun setIntent(intent: Intent): Builder =
            apply { values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, intent.toUri(Intent.URI_INTENT_SCHEME)) }

        fun build(): PreviewProgram = PreviewProgram(values)
    }
}
