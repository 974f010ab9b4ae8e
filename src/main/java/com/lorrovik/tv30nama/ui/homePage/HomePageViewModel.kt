/*
 * Backs the home page of a TV app. It keeps the scroll positions of the page and of its rows in
 * StateFlows, so the screen can restore them after leaving and coming back. It shows the cached
 * continue-watching list at once, then reloads it from the server with retries, and lets a post be
 * dismissed both in the list and on the server. On Google-branded devices it also publishes the
 * cached suggested titles as preview programs on a launcher channel. The DataStore cache and the
 * "30namaPref" preferences ("session", "channelId", "programs") are the state it shares with other
 * runs and with other code.
 */
package com.lorrovik.tv30nama.ui.homePage

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.ChannelLogoUtils
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.VideoPlayerProgram
import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.api.RETRY_DELAY
import com.lorrovik.tv30nama.data.api.Nama.continueWatching.Post
import com.lorrovik.tv30nama.repository.MainRepository
import com.lorrovik.tv30nama.util.DataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomePageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val mainRepository: MainRepository,
    private val api: Api,
    val dataStore : DataStore,
    application: Application
): AndroidViewModel(application) {

    /**
     * The screen reads this state and writes it back through onListStateChange. Replacing the
     * object, not mutating it, is what makes the flow emit.
     */
    private val _listStateHomePage = MutableStateFlow(ScrollState(0))
    val listState = _listStateHomePage.asStateFlow()

    /**
     * Every row starts at item 0, offset 0. The matching onLazyListItemSection* setter swaps in
     * the state the row is using.
     */
    private val _listStateItemSectionSuggested = MutableStateFlow(LazyListState(0,0))
    val lazyListSuggested = _listStateItemSectionSuggested.asStateFlow()

    private val _listStateItemSectionMovie = MutableStateFlow(LazyListState(0,0))
    val lazyListMovie = _listStateItemSectionMovie.asStateFlow()

    private val _listStateItemSectionAnime = MutableStateFlow(LazyListState(0,0))
    val lazyListAnime = _listStateItemSectionAnime.asStateFlow()

    private val _listStateItemSectionSeries = MutableStateFlow(LazyListState(0,0))
    val lazyListSeries = _listStateItemSectionSeries.asStateFlow()

    private val _listStateItemSectionCW = MutableStateFlow(LazyListState(0,0))
    val lazyListCw = _listStateItemSectionCW.asStateFlow()

    /**
     * The session is read here by getCw. The channel ID and the program IDs are stored here by
     * runTvChannels and read back on its next run.
     */
    private val preferences: SharedPreferences = application.getSharedPreferences("30namaPref", Context.MODE_PRIVATE)
    private val context = application.applicationContext

    /**
     * Seeded from the cache so the row has data before any network answer arrives.
     */
    private val _cwData: MutableLiveData<List<Post>?> = MutableLiveData(dataStore.continueData)
    val cwData: LiveData<List<Post>?> = _cwData

    /**
     * getCw only launches a coroutine and returns at once. The channel work that follows then runs
     * synchronously in the constructor, using whatever suggested data is already cached.
     */
    init{
        getCw()

        // The brand is compared exactly, so any other brand string skips channel publishing.
        if(Build.BRAND=="google"){
            Log.e("runTvChannels", "true")
            runTvChannels()
        }

    }

    /**
     * Each call first resets the LiveData to the cache and then launches a fresh fetch. Every
     * retry path calls this method again, so several pending retries can each start their own
     * coroutine.
     */
    fun getCw(){
        _cwData.value = dataStore.continueData
        viewModelScope.launch {
            try {
                val session = preferences.getString("session", null)
                if(session!=null){
                    // The session has to be handed to the API before the request is made. If
                    // namaApi is null, no request is sent and the response is null.
                    api.setEndpoint(newSession = session)
                    val getContinueData = api.namaApi?.continueWatching()
                    Log.e("got cwdata", getContinueData?.body()?.result?.posts?.size.toString())
                    // An answer without a body keeps the list shown and cached.
                    getContinueData?.body()?.let {
                        // A body whose result is null sets both the list and the cache to null.
                        // That leaves the check below true, so fetching goes on.
                        _cwData.value = it.result?.posts
                        dataStore.continueData = it.result?.posts
                    }
                }
            } catch (e: SocketTimeoutException) {
                // A timeout restarts the whole fetch at once in a new coroutine, which takes over
                // from this one.
                getCw()
                return@launch
            } catch (e: IOException) {
                // Other network errors fetch again a second later in the same way.
                e.printStackTrace()
                delay(RETRY_DELAY)
                getCw()
                return@launch
            }
            // Keep retrying until continue-watching data has been stored
            if(dataStore.continueData==null){
                // For example, with no stored session nothing is ever fetched and continueData
                // stays null, so this repeats every 5000 ms for as long as viewModelScope lives.
                // An empty list, unlike null, stops it.
                delay(5000)
                getCw()
            }
        }

    }

    /**
     * The post is removed locally before the server call, so the UI changes even when the request
     * later fails and is retried.
     */
    suspend fun dismissCw(post: Post){
        try {
            Log.e("dismissCw", "deleting ${post.id}")
            _cwData.value = _cwData.value?.filter { it.id != post.id }
            // The filter runs on the value that was already filtered, so the cache ends up with
            // the same list the LiveData shows. A null list stays null in both.
            dataStore.continueData = _cwData.value?.filter { it.id != post.id }
            val mainId = post.id
            // A post with no ID is only removed locally and never sent to the server.
            if(mainId!=null){
                api.namaApi?.dismiss(mainId)
            }
        } catch (e: SocketTimeoutException) {
            Log.e("dismissCw", "trying again setHomePageData 1")
            Log.e("dismissCw", e.toString())
            // Retries run one after another by recursion, a second apart and with no limit, while
            // the timeout keeps happening.
            delay(RETRY_DELAY)
            dismissCw(post)
            e.printStackTrace()
        }catch (e: IOException) {
            Log.e("dismissCw", "trying again setHomePageData 2")
            Log.e("dismissCw", e.toString())
            delay(RETRY_DELAY)
            dismissCw(post)
            e.printStackTrace()
        }catch (e: Exception) {
            Log.e("dismissCw", "trying again setHomePageData 3")
            Log.e("dismissCw", e.localizedMessage.toString())
            // A cancelled job ends the retries, since the delay throws again once cancelled;
            // every other exception calls this method again with no limit.
            if(e.localizedMessage.toString()!="Job was cancelled"){
                delay(RETRY_DELAY)
                dismissCw(post)
            }
            e.printStackTrace()
        }
    }

    /**
     * Called by the screen with the state it is using. Each of these setters stores the new object
     * unchanged.
     */
    fun onListStateChange(newScrollState: ScrollState) {
        _listStateHomePage.value = newScrollState
    }

    fun onLazyListItemSectionSuggested(newScrollState: LazyListState){
        _listStateItemSectionSuggested.value = newScrollState
    }

    fun onLazyListItemSectionMovie(newScrollState: LazyListState){
        _listStateItemSectionMovie.value = newScrollState
    }

    fun onLazyListItemSectionAnime(newScrollState: LazyListState){
        _listStateItemSectionAnime.value = newScrollState
    }

    fun onLazyListItemSectionSeries(newScrollState: LazyListState){
        _listStateItemSectionSeries.value = newScrollState
    }

    fun onLazyListItemSectionCw(newScrollState: LazyListState){
        _listStateItemSectionCW.value = newScrollState
    }

    val selectedItemId = MutableLiveData<String>()

    val firstItem = MutableLiveData<String>()

    /**
     * Does one of two things, depending on whether a channel ID is stored. On the first run it
     * creates the channel, its logo and its programs. On later runs it deletes the programs it
     * published before and inserts the current ones into the saved channel.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun runTvChannels(){
        val builder = Channel.Builder()
        val channelId = preferences.getString("channelId", null)

        if(channelId==null){
            builder.setType(TvContractCompat.Channels.TYPE_PREVIEW)
                .setDisplayName("Recommended")
            // The insert returns the URI of the new channel row, and parseId reads the numeric ID
            // from the last path segment of that URI.
            val channelUri = context?.contentResolver?.insert(TvContractCompat.Channels.CONTENT_URI, builder.build().toContentValues())
            val newChannelId = channelUri?.let { ContentUris.parseId(it) }
            // The ID is kept as a string. A failed insert keeps none, so the next run tries to
            // create the channel again.
            newChannelId?.let { preferences.edit().putString("channelId", it.toString()).apply() }
            // Asks the system to show the new channel on the home screen. Without this, the
            // channel stays hidden.
            newChannelId?.let { TvContractCompat.requestChannelBrowsable(context, it) }
            val logo = ContextCompat.getDrawable(context, R.drawable.channel_logo)
            if(logo != null && newChannelId != null){
                ChannelLogoUtils.storeChannelLogo(context, newChannelId, logo.toBitmap())
            }
            // Program IDs are kept as strings. A failed insert gives a null URI, and
            // null.toString() adds the string "null", which is why the else branch skips that
            // value.
            val programs = mutableSetOf<String>()
            dataStore.homeStreamSuggestedData?.forEach {
                val newProgram = PreviewProgram.Builder()
                val intent = Intent(context, VideoPlayerProgram::class.java)
                intent.putExtra("id", "${it.id}")
                newProgram.apply {
                    // The program fields are set only when the channel was created. Otherwise the
                    // builder is inserted empty.
                    newChannelId?.let { it1 ->
                        setChannelId(it1)
                            .setType(0)
                            .setTitle(it.title?.english)
                            .setDescription(it.plot?.english)
                            .setPosterArtUri(it.image?.cover?.jpg?.let(Uri::parse))
                            .setIntent(intent)
                    }
                }
                val programUri = context.contentResolver.insert(TvContractCompat.PreviewPrograms.CONTENT_URI, newProgram.build().toContentValues())
                programs.add(programUri?.let { ContentUris.parseId(it) }.toString())
            }
            // This replaces the whole saved set, so the next run deletes exactly the programs
            // inserted here.
            preferences.edit().putStringSet("programs", programs).apply()
        }else{
            // Remove the previously published programs before adding the current ones
            val savedPrograms = preferences.getStringSet("programs", null)
            // No set is saved until a first run has finished, and in that case nothing is deleted.
            savedPrograms?.forEach {
                Log.e("programs", "deleting $it")
                if(it != "null"){
                    context.contentResolver.delete(TvContractCompat.buildPreviewProgramUri(it.toLong()), null, null)
                }
            }
            val programs = mutableSetOf<String>()
            dataStore.homeStreamSuggestedData?.forEach {
                val newProgram = PreviewProgram.Builder()
                val intent = Intent(context, VideoPlayerProgram::class.java)
                intent.putExtra("id", "${it.id}")
                // The channel ID was saved as a decimal string by the first branch and is parsed
                // back to a Long here.
                newProgram.setChannelId(channelId.toLong())
                    .setType(0)
                    .setTitle(it.title?.english)
                    .setDescription(it.plot?.english)
                    .setPosterArtUri(it.image?.cover?.jpg?.let(Uri::parse))
                    .setIntent(intent)
                val programUri = context.contentResolver.insert(TvContractCompat.PreviewPrograms.CONTENT_URI, newProgram.build().toContentValues())
                programs.add(programUri?.let { ContentUris.parseId(it) }.toString())
            }
            preferences.edit().putStringSet("programs", programs).apply()
        }
    }
}
