/*
 * A suspend function object that asks Api for an endpoint result and installs it as the provider
 * only when that result is non-null and non-empty, leaving the current provider untouched
 * otherwise.
 */
package com.lorrovik.tv30nama.api

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class FetchGithubEndpoints(private val api: Api) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.e("api", "getting node 2")
        val res = api.getEndpointGithub()
        res?.let {
            if (it.isNotEmpty()) {
                api.setEndpointProvider(it)
            }
        }
    }
}
