/*
 * Checks the rows the app writes to the TV provider. The TV's initialize broadcast should leave a
 * preview channel. Opening home should publish a Recommended channel with one program per
 * suggested title, each opening VideoPlayerProgram. A title without a cover should give a program
 * without a poster, and no channel id should be stored when the provider refuses rows. Rows are
 * read back through the content resolver.
 */
package com.lorrovik.tv30nama

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.media.tv.TvContract
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import runner.AppHost

@RunWith(RobolectricTestRunner::class)
class TvChannelsTest {
    @get:Rule
    val app = AppHost()

    /**
     * Queries every row with no projection and reads the named columns as strings.
     * getColumnIndexOrThrow throws when no row of the table has that column, and the !! fails when
     * the provider answers null, as RefusingTvProvider does.
     */
    private fun rows(uri: Uri, vararg columns: String): List<List<String?>> =
        app.context.contentResolver.query(uri, null, null, null, null)!!.use { cursor: Cursor ->
            buildList { while (cursor.moveToNext()) add(columns.map { cursor.getString(cursor.getColumnIndexOrThrow(it)) }) }
        }

    @Test
    fun theTvsInitializeBroadcastLeavesAPreviewChannel() {
        app.context.sendBroadcast(Intent(TvContract.ACTION_INITIALIZE_PROGRAMS).setPackage(app.context.packageName))
        // The broadcast is delivered on the main looper, which must be idled before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(listOf(TvContract.Channels.TYPE_PREVIEW, "Channel Name")),
            rows(TvContract.Channels.CONTENT_URI, TvContract.Channels.COLUMN_TYPE, TvContract.Channels.COLUMN_DISPLAY_NAME)
        )
    }

    @Test
    fun aTitleWithoutCoverIsPublishedWithoutPoster() {
        ShadowBuild.setBrand("google")
        @Suppress("UNCHECKED_CAST")
        app.stub.edits[103] = { it["image"] = (it["image"] as Map<String, Any?>) - "cover" }
        app.openHome()
        val posters = rows(TvContract.PreviewPrograms.CONTENT_URI, TvContract.PreviewPrograms.COLUMN_TITLE, TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI)
        assertEquals(listOf("Paper Kites 2023"), posters.filter { it[1] == null }.map { it[0] })
    }

    @Test
    fun aChannelThatTheTvRefusesIsNotKept() {
        ShadowBuild.setBrand("google")
        // Replaces the provider at the TV authority. Its insert returns null, so the app gets no
        // channel id and channelId stays unset.
        Robolectric.setupContentProvider(RefusingTvProvider::class.java, TvContract.AUTHORITY)
        app.openHome()
        assertNull(app.prefs.getString("channelId", null))
    }

    /** A TV provider that takes no row. */
    class RefusingTvProvider : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun homePublishesTheSuggestedTitlesAsProgramsThatOpenThePlayer() {
        ShadowBuild.setBrand("google")
        app.openHome()
        val channelId = app.prefs.getString("channelId", null)
        assertEquals(listOf(listOf(channelId, "Recommended")), rows(TvContract.Channels.CONTENT_URI, "_id", TvContract.Channels.COLUMN_DISPLAY_NAME))
        val programs = rows(TvContract.PreviewPrograms.CONTENT_URI, "_id", TvContract.PreviewPrograms.COLUMN_CHANNEL_ID,
            TvContract.PreviewPrograms.COLUMN_TITLE, TvContract.PreviewPrograms.COLUMN_INTENT_URI)
        assertEquals(listOf("Northern Lights 2021", "Paper Kites 2023", "River Town 2020", "Sky Blade 2024"), programs.map { it[2] })
        // The stored program set holds the _id values read as strings, compared without order.
        assertEquals(programs.map { it[0] }.toSet(), app.prefs.getStringSet("programs", null))
        val intent = Intent.parseUri(programs[1][3], Intent.URI_INTENT_SCHEME)
        assertEquals(listOf(channelId, VideoPlayerProgram::class.java.name, "103"), listOf(programs[1][1], intent.component!!.className, intent.getStringExtra("id")))
    }
}
