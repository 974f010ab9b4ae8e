package com.lorrovik.tv30nama.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.util.Log

/**
 * Log tag shared across this package, including the else branch of InstallReceiver.
 */
internal const val TAG: String = "AppInstaller"

class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Int.MIN_VALUE, which no status has, is the fallback when the status extra is missing,
        // and it falls through to the else branch.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, Int.MIN_VALUE)
        when (status) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used; older
                // releases only have the untyped one.
                val confirmIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION") // deprecated in favor of type param
                    intent.getParcelableExtra(Intent.EXTRA_INTENT)
                }
                // NEW_TASK is needed because a receiver context has no activity task; a missing
                // confirm intent passes null to startActivity.
                context.startActivity(confirmIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

            PackageInstaller.STATUS_SUCCESS -> {
                Log.e("InstallReceiver", "status success")
            }

            else -> {
                // Any status other than pending or success is logged with the installer's message,
                // which may be null.
                val statusMessage =
                    intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                Log.e(TAG, "received $status and $statusMessage")
            }
        }
    }
}
