/*
 * When the broadcast arrives, inserts a preview channel into the TV provider and asks the system
 * to make it browsable, then configures a preview program builder tied to that channel's id.
 */
package com.lorrovik.tv30nama.util

import android.content.BroadcastReceiver
import android.content.ContentUris
import android.content.Context
import android.content.Intent

import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat

class RunOnInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val channel: Channel = Channel.Builder()
            .setType(TvContractCompat.Channels.TYPE_PREVIEW)
            .setDisplayName("Channel Name")
            .build()
        // A null context or a failed insert gives a null URI, and the safe calls then skip every
        // later step.
        val channelUri = context?.contentResolver?.insert(TvContractCompat.Channels.CONTENT_URI,
                                                          channel.toContentValues()
        )
        // parseId reads the numeric id from the URI's last path segment.
        val channelId = channelUri?.let { ContentUris.parseId(it) }

        channelId?.let { TvContractCompat.requestChannelBrowsable(context, it) }

        PreviewProgram.Builder()
            .apply {
                channelId?.let {
                    setChannelId(it)
                    setType(0)
                    setTitle("Title")
                    setDescription("Program description")
                }
            }
    }
}
