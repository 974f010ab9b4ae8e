// Stand-in for androidx.tvprovider (not served by Maven Central): only the members that the app
// calls, over the platform's android.media.tv.TvContract.
package androidx.tvprovider.media.tv

import android.content.Context
import android.media.tv.TvContract
import android.net.Uri

object TvContractCompat {
    object Channels {
        const val TYPE_PREVIEW: String = TvContract.Channels.TYPE_PREVIEW
        val CONTENT_URI: Uri = TvContract.Channels.CONTENT_URI
    }

    object PreviewPrograms {
        val CONTENT_URI: Uri = TvContract.PreviewPrograms.CONTENT_URI
    }

    fun buildPreviewProgramUri(previewProgramId: Long): Uri = TvContract.buildPreviewProgramUri(previewProgramId)

    fun requestChannelBrowsable(context: Context, channelId: Long) {
        TvContract.requestChannelBrowsable(context, channelId)
    }
}
