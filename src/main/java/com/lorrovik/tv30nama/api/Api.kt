/*
 * Finds a working API host and builds the Retrofit service `namaApi` against it, and also fetches
 * version info and release notes from fixed hosts. `initialize` fetches a host list, and
 * `setEndpointProvider` keeps only the first list it receives, then runs `findIdealEndpoint`. That
 * probes every host at once and passes each host that answers to `setEndpoint`, where the first
 * caller fixes `baseEndpoint` and builds `namaApi`. `session` is shared state: `setEndpoint`
 * accepts a session only while it is null, and `clearEndpoint` resets it so a new session can be
 * set. `setEndpointProgram` rebuilds `namaApi` directly.
 */
package com.lorrovik.tv30nama.api

import android.util.Log
import com.lorrovik.tv30nama.data.api.github.CheckVersion
import com.lorrovik.tv30nama.data.api.github.Endpoint
import com.lorrovik.tv30nama.data.api.github.EndpointItem
import com.lorrovik.tv30nama.data.api.github.patchnotes
import com.google.gson.GsonBuilder
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The fixed hosts (the endpoint list, updater.txt, the release notes) keep their paths but go to
 * the host named by the system property "tv30nama.hosts" when it is set, such as a local server.
 */
private fun fixedHost(url: String): String =
    System.getProperty("tv30nama.hosts")?.let { url.replaceFirst(Regex("^https://[^/]+"), it) } ?: url

/** The pause before a failed request is sent again. */
internal const val RETRY_DELAY = 1000L

/**
 * Holds the base endpoint and session, and builds namaApi from them. Each rebuild creates a new
 * OkHttpClient carrying the current session. One instance is shared by the whole app.
 */
@Singleton
class Api @Inject constructor() {

    /**
     * Built once at construction with a client that carries no session, and with a base URL that
     * is separate from any endpoint chosen later.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://api.service.example/api/v2/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient())
        .build()
    private val retrofitApi: ApiService = retrofit.create(ApiService::class.java)
    /**
     * Null until the first host list arrives, and after that the list is never replaced.
     */
    private var endpointProvider: List<EndpointItem>? = null
    /**
     * Stays null until a probed host answers, so `initialize` returns null when the list fetch
     * gave nothing or no host answered.
     */
    private var baseEndpoint: String? = null
    /**
     * Null until `setEndpoint` (with a non-null endpoint), `setEndpointProgram` or `clearEndpoint`
     * builds it.
     */
    var namaApi: ApiService? = null
    /**
     * Once non-null, `setEndpoint` ignores further sessions while `baseEndpoint` is set, until
     * `clearEndpoint` puts it back to null.
     */
    var session:String?=null

    /**
     * The session goes only to `ApiInterceptor`, and the log records whether one is present, not
     * its value.
     */
    private fun okHttpClient(session: String? = null): OkHttpClient {
        Log.e("okHttpClient", "session: ${if (session != null) "set" else "none"} prod")
        return OkHttpClient.Builder()
            .addInterceptor(ApiInterceptor(session))
            .build()
    }

    /**
     * Suspends until the list fetch and every host probe have finished, then returns whatever
     * `baseEndpoint` holds at that point. `from` is only logged.
     */
    suspend fun initialize(from: String): String? {
        Log.e("Api", "initializing $from")
        getEndpointProviders()
        return baseEndpoint
    }

    /**
     * The list holds a single task. Because `getEndpointGithub` calls itself again after most
     * failures, this can wait through several attempts before it returns.
     */
    private suspend fun getEndpointProviders() {
        withContext(Dispatchers.IO) {
            listOf(
                async { getEndpointGithub()?.let { setEndpointProvider(it) } }
            ).awaitAll()
        }
        Log.e("getEndpointProviders", "done")
    }

    /**
     * A second list arriving after the first is dropped without probing, so only the first list's
     * hosts are ever tried.
     */
    internal suspend fun setEndpointProvider(endpoints: List<EndpointItem>) {
        Log.e("setEndpoitProvider", endpoints.toString())
        if (endpointProvider != null) {
            Log.e("setEndpointProvider", "already has endpointS")
            return
        }
        Log.e("setEndpointProvider", "setting endpointS")
        endpointProvider = endpoints
        findIdealEndpoint()
        Log.e("setEndpointProvider", "done")
    }

    /**
     * Unlike `setEndpoint`, this has no guard and leaves the `baseEndpoint` and `session` fields
     * untouched. It always replaces `namaApi` with a service on the given endpoint and session.
     * The trailing "/" is added because Retrofit requires base URLs to end with one.
     */
    fun setEndpointProgram(endpoint: String, session: String) {
        val client = okHttpClient(session)
        namaApi = Retrofit.Builder()
            .baseUrl("$endpoint/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Locks on this instance, so the parallel probes enter one at a time and the check of
     * `baseEndpoint` and its assignment below cannot interleave.
     */
    @Synchronized
    fun setEndpoint(
        endpoint: String? = baseEndpoint,
        newSession: String? = null,
    ) {
        if (!baseEndpoint.isNullOrEmpty()) {
            if (newSession.isNullOrEmpty() || session != null) {
                Log.e("setEndpoint", "already has endpoint: $baseEndpoint")
                Log.e("setEndpoint", "done")
                return
            }
        }
        Log.e("setEndpoint", "setting endpoint $endpoint")
        if (!newSession.isNullOrEmpty()) Log.e("setEndpoint", "setting session")
        // With a null endpoint, both fields are still overwritten but `namaApi` keeps its previous
        // value.
        baseEndpoint = endpoint
        session = newSession
        val client = okHttpClient(newSession)
        endpoint?.let{
            namaApi = Retrofit.Builder()
                .baseUrl("$endpoint/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiService::class.java)
        }
        Log.e("setEndpoint", "initialized api $endpoint/")
        Log.e("setEndpoint", "done")
    }

    /**
     * Rebuilds on the current `baseEndpoint` without a session. Because `session` becomes null,
     * the next `setEndpoint` call with a session is accepted again.
     */
    fun clearEndpoint(){
        session = null
        val client = okHttpClient()
        namaApi = Retrofit.Builder()
            .baseUrl("$baseEndpoint/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    // Probes every provided host concurrently and tries to adopt each that answers as the base endpoint
    private suspend fun findIdealEndpoint() {
        Log.e("findIdealEndpoint", "$endpointProvider")
        // Every host is probed in parallel, and only a host that answered is adopted. The first
        // coroutine to reach setEndpoint sets baseEndpoint, and the rest return early through the
        // guard in setEndpoint, which lets one caller in at a time.
        endpointProvider?.map { endpoint ->
            CoroutineScope(Dispatchers.IO).async {
                // Only null is rejected, so any body, even an empty one, counts as an answer.
                if (getRequest(endpoint.host) != null) setEndpoint(endpoint.host)
            }
        }?.awaitAll()
        Log.e("findIdealEndpoint", "done")
    }

    /**
     * A non-2xx reply gives a null body and returns null without retrying. Exceptions lead to
     * another attempt after `RETRY_DELAY`, except the one message handled below.
     */
    internal suspend fun getEndpointGithub(): Endpoint? {
        return try {
            Log.e("Api", "getEndpoint, from github")
            Retrofit.Builder()
                .baseUrl(fixedHost("https://raw.githubusercontent.com/example-dev/endpoints/main/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient())
                .build()
                .create(EndpointService::class.java)
                .endpoint().body()
        } catch (e: SocketTimeoutException) {
            Log.e("exce1 getEndpointG", "${e.message}")
            delay(RETRY_DELAY)
            getEndpointGithub()
        } catch (e: IOException) {
            Log.e("exce2 getEndpointG", "${e.message}")
            // A "Chain validation failed" message is not retried. Every other IOException triggers
            // another fetch a second later, whose list is returned.
            if ("${e.message}" != "Chain validation failed") {
                delay(RETRY_DELAY)
                getEndpointGithub()
            } else {
                Log.e("exce3 getEndpointG", "A@-33")
                null
            }
        } catch (e: Exception) {
            Log.e("exce4 getEndpointG", "${e.message}")
            delay(RETRY_DELAY)
            getEndpointGithub()
        }catch (e: OutOfMemoryError) {
            Log.e("exce5 getEndpointG", "${e.message}")
            delay(RETRY_DELAY)
            getEndpointGithub()
        }
    }

/**
 * The lenient Gson accepts loosely formed JSON. A timeout here is retried at once, with no
 * `RETRY_DELAY`, and a non-2xx reply returns null.
 */
suspend    fun getVersion(): CheckVersion? {
        try {
            val gson = GsonBuilder()
                .setLenient()
                .create()
            Log.e("Api", "checking version")
            return Retrofit.Builder()
                .baseUrl(fixedHost("https://raw.githubusercontent.com/example-org/tv-app/main/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient())
                .build()
                .create(ApiService::class.java)
                .checkVersion().body()
        }catch (e: SocketTimeoutException) {
            Log.e("getVersion", "1")
            Log.e("exception in getVersion", "${e.message}")
            return getVersion()
        }
        catch (e:IOException){
            Log.e("getVersion", "2")
            // The comparison is against the full text, including the "java.io.IOException: "
            // prefix. Only a message with exactly that text triggers the extra call, whose answer
            // is returned.
            if ("${e.message}" == "java.io.IOException: Required SETTINGS preface not received") {
                return getVersion()
            }
            Log.e("exception in getVersion", "${e.message}")

            return null
        }
        catch (e:Exception){
            Log.e("getVersion", "3")

            Log.e("exception in getVersion", "${e.message}")
            return null
        }
    }
    /**
     * Follows the same fetch and retry rules as `getVersion` against the releases host, and its
     * logs reuse the `getVersion` tags.
     */
    suspend fun getPatchnotes():patchnotes? {
        try {
            val gson = GsonBuilder()
                .setLenient()
                .create()
            Log.e("Api", "checking version")
            return Retrofit.Builder()
                .baseUrl(fixedHost("https://api.github.com/repos/example-org/tv-app/releases/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient())
                .build()
                .create(ApiService::class.java)
                .getPatchnotes().body()
        }catch (e: SocketTimeoutException) {
            Log.e("getVersion", "1")
            Log.e("exception in getVersion", "${e.message}")
            return getPatchnotes()
        }
        catch (e:IOException){
            Log.e("getVersion", "2")
            if ("${e.message}" == "java.io.IOException: Required SETTINGS preface not received") {
                return getPatchnotes()
            }
            Log.e("exception in getVersion", "${e.message}")

            return null
        }
        catch (e:Exception){
            Log.e("getVersion", "3")

            Log.e("exception in getVersion", "${e.message}")
            return null
        }
    }

    /**
     * Reads the whole body with a blocking call, so it must run off the main thread, as
     * `findIdealEndpoint` does on `Dispatchers.IO`. Every failure, `Error`s included, is caught
     * and yields null.
     */
    private fun getRequest(sUrl: String): String? {
        Log.e("api", "getRequest: $sUrl/action/test")
        var result: String? = null
        try {
            val c = URL(sUrl)
            result =
                (c.readBytes()).toString(Charsets.UTF_8)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            System.out.print("Error when executing get request: ${e.localizedMessage}")
        }
        // Logs the full body of each answer.
        result?.let { Log.e("getRequest", it) }
        return result
    }
}
