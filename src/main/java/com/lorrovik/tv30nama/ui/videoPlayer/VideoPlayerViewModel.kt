/*
 * Plays one title through a Media3 Player and keeps the screen's state in step with it.
 * setupProgram fetches the user and the stream data through Api, and detect sorts the result into
 * a movie or a series. It then passes one Hls entry through qualitySetup to setSrc, which picks a
 * quality and channel link and sets it as an HLS MediaItem. Player.Listener callbacks and two
 * main-thread Runnables feed LiveData and StateFlow fields for progress, control visibility, the
 * saved position, the audio dubs and the skip-button flags. Most of this state lives in mutable
 * fields that the listener, the Runnables and the UI-facing methods all read and write.
 */
package com.lorrovik.tv30nama.ui.videoPlayer

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.api.RETRY_DELAY
import com.lorrovik.tv30nama.data.api.Nama.stream.Dub
import com.lorrovik.tv30nama.data.api.Nama.stream.Hls
import com.lorrovik.tv30nama.data.api.Nama.stream.M3u8
import com.lorrovik.tv30nama.data.api.Nama.stream.Result as StreamResult
import com.lorrovik.tv30nama.data.api.Nama.user.Result
import com.lorrovik.tv30nama.util.DataStore
import com.lorrovik.tv30nama.util.SubSentence
import com.lorrovik.tv30nama.util.SubSetting
import com.lorrovik.tv30nama.util.timeToSeconds
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The injected Player gets its listener in init and is released in onCleared, so it is unusable
 * once this ViewModel is cleared. player and api are public, so screens can call them directly.
 */
@HiltViewModel
class VideoPlayerViewModel @Inject constructor(
    val player: Player,
    val api: Api,
    application: Application,
    private val dataStore: DataStore
) : AndroidViewModel(application) {
    /**
     * Holds the endpoint, session, quality and subtitle keys that this class reads and writes.
     */
    private val preferences: SharedPreferences =
        application.getSharedPreferences("30namaPref", Context.MODE_PRIVATE)
    /**
     * Starts from the user cached in dataStore, and getUserData replaces it. getVideoData refuses
     * to stream unless this user's user_allowed_to_stream is true.
     */
    private val _user: MutableLiveData<Result?> =
        MutableLiveData<Result?>(dataStore.user)
    val user: LiveData<Result?> = _user
    /**
     * Set in getVideoData. runProgressFunction reports the position and updates the skip flags
     * only while this is non-null.
     */
    private var session: String? = null
    private val context = getApplication<Application>().applicationContext
    /**
     * controlDebounce sets this back to false at once, while _hideControlsFunction turns false
     * only 500 ms later. Both become true together when the controls hide.
     */
    private val _hideControls = MutableLiveData(false)
    private val _hideControlsFunction = MutableLiveData(false)
    val hideControlsFunction: LiveData<Boolean> = _hideControlsFunction
    /**
     * The pending hide timer. Each controlDebounce call cancels it, so only the latest interaction
     * counts.
     */
    private var searchJob: Job? = null
    private val looper: Looper = Looper.getMainLooper()
    /**
     * Runs the progress Runnables on the main thread, where LiveData.value writes and Player calls
     * are allowed.
     */
    var mainHandler: Handler = Handler(looper)
    private val _title = MutableLiveData<String?>()
    val hideControls: LiveData<Boolean> = _hideControls
    var playButtonInitialized = false
    private val _fullData = MutableLiveData<StreamResult>()
    private val _totalDuration = MutableStateFlow(0L)
    private val _currentTime = MutableStateFlow(0L)
    private val _bufferedPercentage = MutableStateFlow(0)
    /**
     * Each toggle method flips this rather than setting it, so it matches the panel state only
     * while every open is followed by a close.
     */
    private val _enableVideoPlayerInteraction = MutableStateFlow(true)

    val totalDuration: StateFlow<Long> = _totalDuration.asStateFlow()
    val currentTime: StateFlow<Long> = _currentTime.asStateFlow()
    val bufferedPercentage: StateFlow<Int> = _bufferedPercentage.asStateFlow()
    val enableVideoPlayerInteraction: StateFlow<Boolean> = _enableVideoPlayerInteraction.asStateFlow()

    val title: LiveData<String?> = _title
    private val _openTracksSelection = MutableStateFlow(false)
    private val _openQualitySelection = MutableStateFlow(false)
    private val _openSubtitleSelection = MutableStateFlow(false)

    val openTracksSelection: StateFlow<Boolean> = _openTracksSelection.asStateFlow()
    val openQualitySelection: StateFlow<Boolean> = _openQualitySelection.asStateFlow()
    val openSubtitleSelection: StateFlow<Boolean> = _openSubtitleSelection.asStateFlow()
    private val _isMovie = MutableLiveData(false)
    val isMovie: LiveData<Boolean> = _isMovie
    /**
     * Restored from the saved "quality" preference. The default is the same escaped label setSrc
     * falls back to, and setSrc saves the value again on each call.
     */
    val _selectedQuality = MutableLiveData<String?>(preferences.getString("quality", "\u062e\u0648\u062f\u06a9\u0627\u0631"))
    val selectedQuality: LiveData<String?> = _selectedQuality
    /**
     * setSrc maps "6ch" to get6ch and "2ch" to get2ch; any other value uses the default link.
     */
    val _selectedChannel = MutableLiveData("default")
    val selectedChannel: LiveData<String> = _selectedChannel
    /**
     * Starts at 1. continueWatching can overwrite the season and episode before setupSeries reads
     * them.
     */
    val _selectedSeason = MutableLiveData(1)
    val selectedSeason: LiveData<Int> = _selectedSeason

    val _selectedEpisode = MutableLiveData(1)
    val selectedEpisode: LiveData<Int> = _selectedEpisode

    private val _qualities = MutableLiveData<List<String>>()
    val qualities: LiveData<List<String>> = _qualities

    private val _m3u8 = MutableLiveData<List<M3u8>>()
    private val _m3u8Series = MutableLiveData<List<Hls>>()
    val m3u8Series: LiveData<List<Hls>> = _m3u8Series

    private val _seasons = MutableLiveData<List<Int>>()
    val seasons: LiveData<List<Int>> = _seasons

    /**
     * The Hls entry now loaded. selectEpisode sets it to null when no entry matches.
     */
    internal val _fullHls = MutableLiveData<Hls?>()
    val fullHls: LiveData<Hls?> = _fullHls

    /**
     * Position to restore, in milliseconds. continueWatching fills it (seconds × 1000), and the
     * playing Runnable refreshes it every 500 ms. It is applied on the first STATE_READY and in
     * setSrc.
     */
    private val _savedTime = MutableLiveData<Long?>()
    /**
     * Token of the Hls entry that _savedTime belongs to. setSrc seeks only when this equals the
     * current token, and two nulls count as equal.
     */
    private val _savedToken = MutableLiveData<String?>()

    private val _showIntro = MutableLiveData(false)
    val showIntro: LiveData<Boolean> = _showIntro
    private val _showEnd = MutableLiveData(false)
    val showEnd: LiveData<Boolean> = _showEnd

    private val _showPrev = MutableLiveData(false)
    val showPrev: LiveData<Boolean> = _showPrev
    private val _hasChannels = MutableLiveData(false)
    val hasChannels: LiveData<Boolean> = _hasChannels

    private val _isPlaying = MutableLiveData(false)
    val isPlaying: LiveData<Boolean> = _isPlaying

    /**
     * True until the first STATE_READY, so the saved time is applied by that callback just once.
     */
    private val _firstInit = MutableLiveData(true)
    val firstInit : LiveData<Boolean> = _firstInit

    /**
     * Each SubSentence's timeStart and timeEnd are compared with player.currentPosition in
     * milliseconds to find the visible line.
     */
    internal val _enSub = MutableLiveData<List<SubSentence>>()
    internal val _faSub = MutableLiveData<List<SubSentence>>()
    private val _enSubText = MutableLiveData<String?>(null)
    val enSubText: LiveData<String?> = _enSubText
    private val _faSubText = MutableLiveData<String?>(null)
    val faSubText: LiveData<String?> = _faSubText
    val _subSetting = MutableLiveData<SubSetting>()
    val subSetting: LiveData<SubSetting> = _subSetting

    val _dubList = MutableLiveData<List<Dub>>()
    val dubList: LiveData<List<Dub>> = _dubList

    val _selectedDub = MutableLiveData<String?>()
    val selectedDub: LiveData<String?> = _selectedDub

    val _selectedSetting = MutableLiveData<String?>()
    val selectedSetting: LiveData<String?> = _selectedSetting

    val playFocusRequester = FocusRequester()

    init {
        _subSetting.value = SubSetting(
            "\u0632\u0631\u062f",
            "\u0645\u062a\u0648\u0633\u0637",
            "\u062a\u06cc\u0631\u0647 \u06a9\u0645 \u0631\u0646\u06af",
            "\u0641\u0627\u0631\u0633\u06cc-\u0627\u0646\u06af\u0644\u06cc\u0633\u06cc",
            0
        )// Default subtitle settings
        // Replaces the defaults above only when a textColor was saved earlier by setSubSettings.
        getSubSettings()
        // Starts the hide timer at construction, so the controls start out visible.
        controlDebounce()
    }
    /**
     * Each call restarts the timer. The controls show at once, the function flag clears after 500
     * ms, and both hide flags turn true 5 s after the call (500 + 4500 ms), but only if the player
     * is playing then. If paused at that moment, the controls stay visible until the next call.
     */
    fun controlDebounce() {

        searchJob?.cancel()
        _hideControls.value = false
        Log.e("controls hider", "false")
        searchJob = viewModelScope.launch {
            delay(500)
            _hideControlsFunction.value = false
            delay(4500)
            if (player.isPlaying) {
                Log.e("controls hider", "true")
                _hideControls.value = true
                _hideControlsFunction.value = true
            }
        }
    }

    /**
     * Attached in the second init block and removed in onCleared before the player is released.
     */
    private val listener = object : Player.Listener {
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            Log.e("metadata", "metadata")
            Log.e("metadata", mediaMetadata.toString())
        }

        // Rebuilds the dub list and applies the audio language preference again for the new track
        // set.
        override fun onTracksChanged(tracks: Tracks) {
            super.onTracksChanged(tracks)
            setDub()
        }

        // Runs after every batch of player events, so progress also refreshes between Runnable
        // ticks.
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            updateProgress()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            controlDebounce()
            if (playbackState == Player.STATE_READY) {

                // Before the duration is known, Media3 reports C.TIME_UNSET, a negative value, so
                // this is clamped to 0.
                _totalDuration.value = player.duration.coerceAtLeast(0L)
                // The saved position is applied only on the first ready state after construction,
                // not after later buffering.
                if(_firstInit.value == true){
                    _firstInit.value = false
                    _savedTime.value?.let {
                        player.seekTo(it)
                    }
                }
            }
        }

        // Switches the polling loop: 500 ms ticks while playing and 2 s ticks otherwise. The other
        // loop's pending callbacks are removed.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            controlDebounce()
            super.onIsPlayingChanged(isPlaying)
            _isPlaying.value = isPlaying
            if (isPlaying) {
                mainHandler.post(updateProgressTaskPlaying)
                mainHandler.removeCallbacks(updateProgressTaskNotPlaying)
            } else {
                mainHandler.removeCallbacks(updateProgressTaskPlaying)
                mainHandler.post(updateProgressTaskNotPlaying)
            }

        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Log.e("player error", "player error")
            Log.e("player error", error.errorCodeName)
            // Only these two error code names trigger a reload; any other error leaves the player
            // stopped. Both reload paths end in setSrc, which sets the media item again for the
            // current Hls entry or the current season and episode.
            if (error.errorCodeName == "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT" || error.errorCodeName  == "ERROR_CODE_IO_BAD_HTTP_STATUS") {
                player.clearMediaItems()
                if (_isMovie.value == true) {
                    _fullHls.value?.let {
                        qualitySetup(it)
                    }
                } else {
                    _selectedSeason.value?.let {
                        _selectedEpisode.value?.let { it1 ->
                            selectEpisode(it, it1)
                        }
                    }
                }
                // The error left the player idle; it loads the item again only once prepared.
                player.prepare()
            }
        }
    }

    /**
     * Reschedules itself every 500 ms while playing and launches RunProgressStep on
     * viewModelScope. It also records the position and token that setSrc and the first ready state
     * use to resume.
     */
    private val updateProgressTaskPlaying = object : Runnable {
        override fun run() {
            updateProgress()
            mainHandler.postDelayed(this, 500)
            viewModelScope.launch(block = RunProgressStep(this@VideoPlayerViewModel))
            _savedTime.value = player.currentPosition.coerceAtLeast(0L)
            _savedToken.value = _fullHls.value?.options?.token
        }
    }


    /**
     * The idle loop only refreshes the progress fields, every 2 s.
     */
    private val updateProgressTaskNotPlaying = object : Runnable {
        override fun run() {
            updateProgress()
            mainHandler.postDelayed(this, 2000)
        }
    }

    init {
        // The listener property is declared above this block, so it is already initialized here.
        // playWhenReady lets playback start as soon as setSrc supplies a media item.
        player.prepare()
        player.addListener(listener)
        player.playWhenReady = true
        addVideo()
    }

    fun addVideo() {
    }

    /**
     * Must be called from a coroutine. The endpoint is set only if both endpoint and session are
     * stored. getVideoData runs only after getUserData succeeds, because its permission check
     * reads the fetched user.
     */
    suspend fun setupProgram(id: String) {
        preferences.getString("endpoint", null)?.let {
            preferences.getString("session", null)?.let { it1 ->
                api.setEndpointProgram(
                    it, it1
                )
            }
        }
        getUserData()
        getVideoData(id)
    }

    fun getSession(): String? {
        return preferences.getString("session", null)
    }

    fun onStop() {
        player.pause()
    }

    /**
     * A null namaApi or null body sets the user to null instead of retrying.
     * SocketTimeoutException is an IOException, so it must be caught first to be handled on its
     * own.
     */
    private suspend fun getUserData() {
        try {
            val response = api.namaApi?.user()?.body()
            _user.value = response?.result
        } catch (e: SocketTimeoutException) {
            // These retries come a second apart with no limit, and they keep going until a
            // request succeeds or the coroutine is cancelled, when the delay throws again.
            e.printStackTrace()
            delay(RETRY_DELAY)
            getUserData()
        } catch (e: IOException) {
            delay(RETRY_DELAY)
            getUserData()
        } catch (e: Exception) {
            e.printStackTrace()
            delay(RETRY_DELAY)
            getUserData()
        }
    }

    /**
     * Saves only when subHeight is non-null, which holds whenever a SubSetting is present. It is
     * called from onCleared so the choices survive the screen.
     */
    fun setSubSettings(){
        val textColor = _subSetting.value?.textColor
        val fontSize = _subSetting.value?.fontSize
        val backgroundColor = _subSetting.value?.backgroundColor
        val language = _subSetting.value?.language
        val subHeight = _subSetting.value?.subHeight

        if (subHeight != null) {
            preferences.edit().putString("textColor", textColor).putString("fontSize", fontSize)
                    .putString("backgroundColor", backgroundColor).putString("language", language)
                    .putInt("subHeight", subHeight).apply()
        }

    }
    /**
     * A saved textColor marks that setSubSettings wrote all four strings together, and the !!
     * reads depend on that. subHeight falls back to 0.
     */
    fun getSubSettings() {
        if(preferences.getString("textColor", null) != null){

        val textColor = preferences.getString("textColor", null)!!
        val fontSize = preferences.getString("fontSize", null)!!
        val backgroundColor = preferences.getString("backgroundColor", null)!!
        val language = preferences.getString("language", null)!!
        val subHeight = preferences.getInt("subHeight",0)
        _subSetting.value = SubSetting(textColor, fontSize, backgroundColor, language, subHeight)
        }
    }




    /**
     * A null user also fails the check, so the toast shows and nothing loads. _savedTime is reset
     * so that continueWatching, which only fills an empty value, can take the server's position.
     */
    suspend fun getVideoData(id: String) {
        if (_user.value?.user_allowed_to_stream != true) {
            Toast.makeText(
                context,
                "\u06a9\u0627\u0631\u0628\u0631 \u0645\u062c\u0627\u0632 \u0628\u0647 \u067e\u062e\u0634 \u0627\u0646\u0644\u0627\u06cc\u0646 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        session = getSession()
        _savedTime.value = null
        Log.e("vidoePlayer", "started to get data")
        try {
            val stream = api.namaApi?.stream(id.toInt())?.body()
            if (stream != null) {
               _title.value = stream.result.info.title.english
            }
            // The user is refreshed again before detect uses the stream data.
            getUserData()
            // A null body makes the `!!` throw. The general catch then retries a second later, and
            // so does the case of an empty hls list reached in detect.
            detect(stream?.result!!)
        } catch (e: SocketTimeoutException) {
            Log.e("video player", "1")
            e.printStackTrace()
            delay(RETRY_DELAY)
            getVideoData(id)
        } catch (e: IOException) {
            Log.e("video player", "2")
            // Only this exact message retries, and it does so at once without a delay. Any other
            // IOException stops after the stack trace.
            if (e.message == "java.io.IOException: Required SETTINGS preface not received") getVideoData(
                id
            )
            e.printStackTrace()
        } catch (e: Exception) {
            Log.e("video player", e.message.toString())
            // A cancelled coroutine is matched by its message and ends without a retry.
            if (e.message.toString() == "StandaloneCoroutine was cancelled") {
            } else {
                e.printStackTrace()
                // Retried a second later; any other cancellation ends in the delay.
                delay(RETRY_DELAY)
                getVideoData(id)
            }

        }

    }

    /**
     * The title counts as a movie when the first entry's episode_number is null, because the
     * string form of null is "null". continueWatching runs first, so the season, episode and saved
     * time are set before an entry is chosen.
     */
    private fun detect(fullData: StreamResult) {
        if (fullData.hls[0].info.episode_number.toString() == "null") {
            continueWatching(fullData)
            _isMovie.value = true
            _m3u8.value = fullData.hls[0].file.m3u8
            _fullData.value = fullData
            qualitySetup(fullData.hls[0])
        } else {
            continueWatching(fullData)
            _isMovie.value = false
            _m3u8Series.value = fullData.hls
            _fullData.value = fullData
            setupSeries(fullData)
        }
    }

    /**
     * Acts only when no position is pending. The season-and-episode branch serves series, and the
     * time-only branch covers entries with no episode. For example, a time of 754 becomes 754000
     * ms. The multiply is done in Int before toLong.
     */
    private fun continueWatching(fullData: StreamResult) {
        Log.e("cw", fullData.continue_watching.toString())
        if (_savedTime.value == null) {
            if (fullData.continue_watching?.episode_number != null && fullData.continue_watching.season != null) {
                _selectedSeason.value = fullData.continue_watching.season
                _selectedEpisode.value = fullData.continue_watching.episode_number
                _savedTime.value = fullData.continue_watching.time?.let {
                        (it.toInt() * 1000).toLong()
                }
            } else if (fullData.continue_watching?.time != null) {

                    _savedTime.value = (fullData.continue_watching.time.toInt() * 1000).toLong()

            }
        }

    }

    /**
     * Seasons keep the order in which they first appear in hls, with duplicates removed. season!!
     * requires every entry to carry a season.
     */
    private fun setupSeries(fullData: StreamResult) {
        val seasons = fullData.hls.map { it.info.season!! }.distinct()
        _seasons.value = seasons
        if (_selectedSeason.value == null) {
            selectEpisode(1, 1)
        } else {
            selectEpisode(_selectedSeason.value!!, _selectedEpisode.value!!)
        }

    }

    /**
     * The selection is updated even when no entry matches. In that case _fullHls becomes null,
     * qualitySetup is skipped and the player keeps its previous item.
     */
    fun selectEpisode(season: Int, episode: Int) {
        val matchingHLS = _m3u8Series.value?.firstOrNull {
            it.info.episode_number == episode && it.info.season == season
        }
        _selectedEpisode.value = episode
        _selectedSeason.value = season
        _fullHls.value = matchingHLS
        matchingHLS?.let {
            qualitySetup(it)
        }
    }

    /**
     * Quality labels keep the m3u8 order, and label!! requires every entry to have one. _fullHls
     * is set here too, because the movie and error paths come here without going through
     * selectEpisode.
     */
    private fun qualitySetup(hls: Hls) {
        val m3u = hls.file.m3u8
        val qualities = ArrayList<String>()
        for (item in m3u) {
            qualities.add(item.label!!)
        }

        _fullHls.value = hls
        _qualities.value = qualities
        Log.e("hls", hls.options.toString())
        setSrc()
    }

    /**
     * The quality is saved before the lookup. A label with no entry, or an entry without the
     * chosen channel link, leaves link null, which leads to the fallback. If the fallback is also
     * null, the media item is left unchanged, but the subtitles and the seek still run.
     */
    fun setSrc() {
        preferences.edit().putString("quality", _selectedQuality.value).apply()
        var m3u8 = _fullHls.value?.file?.m3u8?.firstOrNull {
            it.label == _selectedQuality.value
        }
        var link: String?
        val hasChannel = !m3u8?.get2ch.isNullOrBlank()
        when (_selectedChannel.value) {
            "6ch" -> link = m3u8?.get6ch
            "2ch" -> link = m3u8?.get2ch
            else -> link = m3u8?.default
        }
        // Posted rather than set, so observers see it on a later main-thread pass, unlike the
        // other fields set here.
        _hasChannels.postValue(hasChannel)
        if (link == null) {
            // Fall back to the automatic quality
            _selectedQuality.value = "\u062e\u0648\u062f\u06a9\u0627\u0631"
            m3u8 = _fullHls.value?.file?.m3u8?.firstOrNull {
                it.label == "\u062e\u0648\u062f\u06a9\u0627\u0631"
            }
            when (_selectedChannel.value) {
                "6ch" -> link = m3u8?.get6ch
                "2ch" -> link = m3u8?.get2ch
                else -> link = m3u8?.default
            }
        }
        Log.e("m3u8 string", link.toString())
        link?.let {
            val mediaItem = MediaItem.Builder()
                .setUri(it)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build()

            player.setMediaItem(mediaItem)
        }





        Log.e("srccccc", m3u8.toString())
        viewModelScope.launch {
            // LoadSubtitles is launched on the IO dispatcher for the newly selected entry.
            withContext(Dispatchers.IO, LoadSubtitles(this@VideoPlayerViewModel))
        }

        // Keeps a position recorded for one entry from being applied to another when the episode
        // or quality changes.
        val crSameId = _savedToken.value == _fullHls.value?.options?.token
        if (crSameId) _savedTime.value?.let {
            player.seekTo(it)
        }

    }

    /**
     * While the controls are hidden, the first press only shows them and pauses playback; the next
     * press opens the panel.
     */
    fun toggleTracksSelection() {
        if(_hideControls.value == true){
            _hideControls.value = false
            player.pause()
            return}
        _openTracksSelection.value = !(_openTracksSelection.value)
        _enableVideoPlayerInteraction.value = !(_enableVideoPlayerInteraction.value)
    }


    /**
     * Same hidden-controls rule as the tracks toggle.
     */
    fun toggleQualitySelection() {
        if(_hideControls.value == true){
            _hideControls.value = false
            player.pause()
            return}
        _openQualitySelection.value = !(_openQualitySelection.value)
        _enableVideoPlayerInteraction.value = !(_enableVideoPlayerInteraction.value)
    }
    /**
     * Unlike the other two toggles, this one opens the panel even while the controls are hidden.
     */
    fun toggleSubtitleSelection() {
            _openSubtitleSelection.value = !(_openSubtitleSelection.value)
            _enableVideoPlayerInteraction.value = !(_enableVideoPlayerInteraction.value)
    }

    /**
     * Only the first format of each track group is inspected. A group counts as a dub when its
     * MIME type contains "audio" and it has both an id and a language. It is listed only if it
     * also has a label, yet the first such language becomes the default selection either way.
     */
    fun setDub() {
        Log.e("tracks","tracks")
        // dub
        Log.e("audio",player.currentTracks.groups.size.toString())
       val  dubs = mutableListOf<Dub>()
        for (i in 0 until player.currentTracks.groups.size) {
            val mimeType = player.currentTracks.groups[i].getTrackFormat(0).sampleMimeType
            val language = player.currentTracks.groups[i].getTrackFormat(0).language
            val id = player.currentTracks.groups[i].getTrackFormat(0).id
            val label = player.currentTracks.groups[i].getTrackFormat(0).label
            Log.e("audio",player.currentTracks.groups[i].getTrackFormat(0).toString())
            if(mimeType?.contains("audio") == true && id != null && language != null) {
                label?.let { Dub(language, it) }?.let { dubs.add(it) }
                if(_selectedDub.value == null) {
                    _selectedDub.value = language
                }
            }

        }
        // Replaced on each call, so the list reflects only the current track set.
        _dubList .value= dubs

        // Applied again on every track change: video selection is capped at SD sizes, and the
        // selected dub's language is preferred for audio.
        player.trackSelectionParameters =
            player.trackSelectionParameters
                .buildUpon()
                .setMaxVideoSizeSd()
                .setPreferredAudioLanguage(
                    _selectedDub.value
                )
                .build()
    }





    /**
     * The position is sent when the whole second is a positive multiple of 15, for example 30400
     * ms gives 30, and 30 % 15 == 0. Every call within that second sends a report. A failed report
     * is only logged and is not retried.
     */
    suspend fun runProgressFunction() {
        if (session != null) {
            // Report the watch position every 15 seconds
            if ((player.currentPosition.coerceAtLeast(0L) / 1000).toInt() % 15 == 0 && (player.currentPosition.coerceAtLeast(
                    0L
                ) / 1000).toInt() > 0
            ) {
                try {
                    api.namaApi?.observer(
                        _fullData.value?.info?.post_id!!,
                        _fullHls.value?.info?.file_id!!,
                        _user.value?.user_id!!,
                        (player.currentPosition / 1000),
                        (player.duration / 1000),
                        _fullHls.value?.options?.token
                    )
                } catch (e: SocketTimeoutException) {
                    Log.e("observer 1", e.message.toString())
                    e.printStackTrace()
                } catch (e: IOException) {
                    Log.e("observer 2", e.message.toString())
                } catch (e: Exception) {
                    Log.e("observer 3", e.message.toString())

                }
            }
            // The intro button shows while the position in seconds is strictly between the start
            // and end values. If these convert to 60 and 90, seconds 61 to 89 show it. The flag is
            // written only on a change, so observers are not notified on every tick.
            if (_fullHls.value?.options?.intro_start != null && _fullHls.value?.options?.intro_end != null) {
                if (_fullHls.value?.options?.intro_start.isNullOrBlank()) {} else {
                    if (((player.currentPosition.coerceAtLeast(0L) / 1000) > _fullHls.value?.options?.intro_start?.let {
                            timeToSeconds(
                                it
                            )
                        }!!) && ((player.currentPosition.coerceAtLeast(
                            0L
                        ) / 1000) < _fullHls.value?.options?.intro_end?.let {
                            timeToSeconds(
                                it
                            )
                        }!!)
                    ) {
                        Log.e("intro", "show intro")
                        if (_showIntro.value == false) {
                            _showIntro.value = true
                        }
                    } else {
                        if (_showIntro.value == true) {
                            _showIntro.value = false
                        }
                    }

                }
            }
            // Same window rule for the previously-on section.
            if (_fullHls.value?.options?.previously_start != null && _fullHls.value?.options?.previously_end != null) {
                if (_fullHls.value?.options?.previously_start.isNullOrBlank()) {} else {
                    if (((player.currentPosition.coerceAtLeast(0L) / 1000) > _fullHls.value?.options?.previously_start?.let {
                            timeToSeconds(
                                it
                            )
                        }!!) && ((player.currentPosition.coerceAtLeast(
                            0L
                        ) / 1000) < _fullHls.value?.options?.previously_end?.let {
                            timeToSeconds(
                                it
                            )
                        }!!)
                    ) {
                        if (_showPrev.value == false) {
                            _showPrev.value = true
                        }
                    } else {
                        if (_showPrev.value == true) {
                            _showPrev.value = false
                        }
                    }

                }
            }
            // The end button shows for every second after the end marker, until the item finishes.
            if (_fullHls.value?.options?.end != null) {
                if (_fullHls.value?.options?.end.isNullOrBlank()) {} else {
                    if (((player.currentPosition.coerceAtLeast(0L) / 1000) > _fullHls.value?.options?.end?.let {
                            timeToSeconds(
                                it
                            )
                        }!!)
                    ) {
                        if (_showEnd.value == false) {
                            _showEnd.value = true
                        }
                    } else {
                        if (_showEnd.value == true) {
                            _showEnd.value = false
                        }
                    }

                }
            }

        }
            // Subtitle text is updated on every call whether or not a session exists. The first
            // sentence whose range contains the position wins, and no match sets null, which
            // clears the line.
            _enSubText.value = _enSub.value?.firstOrNull { it.timeStart.toLong() <= player.currentPosition && it.timeEnd.toLong() >= player.currentPosition }?.content
            _faSubText.value = _faSub.value?.firstOrNull { it.timeStart.toLong() <= player.currentPosition && it.timeEnd.toLong() >= player.currentPosition }?.content


    }

    /**
     * Clamped because Media3 can report a negative position before the item is ready.
     */
    private fun updateProgress() {
        _currentTime.value = player.currentPosition.coerceAtLeast(0L)
        _bufferedPercentage.value = player.bufferedPercentage
    }

    fun seekTo(ms:Long) {
        Log.e("player", ms.toString())
        player.seekTo(ms)
    }

    fun togglePlay() {
        if (player.isPlaying) {
            player.pause()
        } else {
            player.play()
        }
    }

    fun seekForwardPlayer() {
        player.seekForward()
    }

    fun seekBackwardPlayer() {
        player.seekBack()
    }

    /**
     * The loops are stopped and the listener removed before release, so no queued Runnable or
     * callback reaches a released player.
     */
    override fun onCleared() {
        super.onCleared()
        setSubSettings()
        dataStore.setContinueData(null)
        mainHandler.removeCallbacks(updateProgressTaskPlaying)
        mainHandler.removeCallbacks(updateProgressTaskNotPlaying)
        player.removeListener(listener)
        player.release()
    }

    /**
     * The end value is converted to seconds and then multiplied by 1000 because seekTo takes
     * milliseconds.
     */
    fun skipIntro() {
        _fullHls.value?.options?.intro_end?.let {
            player.seekTo(timeToSeconds(it) * 1000)
        }
    }
    fun skipPrev() {
        _fullHls.value?.options?.previously_end?.let {
            player.seekTo(timeToSeconds(it) * 1000)
        }
    }

    /**
     * With func false this only answers whether a next episode exists; with true it also switches
     * to it. The search tries the next episode in the same season, then episode 1 of the next
     * season. For example, season 2 episode 10 with no episode 11 goes to season 3 episode 1. It
     * returns false for movies and before any series is loaded.
     */
    fun nextEpisode(func: Boolean = false): Boolean {
        if (_isMovie.value != false || _m3u8Series.value == null) return false
        val matchingHLSNext = _m3u8Series.value!!.firstOrNull {
            it.info.season == _selectedSeason.value && it.info.episode_number == _selectedEpisode.value?.plus(
                1
            )
        }
        if (matchingHLSNext != null) {
            if (func) {
                player.seekTo(0L)
                selectEpisode(_selectedSeason.value!!, _selectedEpisode.value?.plus(1)!!)
            }
            return true
        } else {
            val matchingHLSNextSeason = _m3u8Series.value!!.firstOrNull {
                it.info.season == _selectedSeason.value?.plus(1) && it.info.episode_number == 1
            }
            if (matchingHLSNextSeason != null) {
                if (func) {
                    player.seekTo(0L)
                    selectEpisode(_selectedSeason.value?.plus(1)!!, 1)
                }
                return true
            }
            return false
        }
    }

    /**
     * Mirrors nextEpisode in the other direction, but switching does not seek to 0 first.
     */
    fun prevEpisode(func: Boolean = false): Boolean {
        if (_isMovie.value != false || _m3u8Series.value == null) return false
        val matchingHLSNext = _m3u8Series.value!!.firstOrNull {
            it.info.season == _selectedSeason.value && it.info.episode_number == _selectedEpisode.value?.minus(
                1
            )
        }
        if (matchingHLSNext != null) {
            if (func) {
                selectEpisode(_selectedSeason.value!!, _selectedEpisode.value?.minus(1)!!)
            }
            return true
        } else {
            // Falls back to the first episode of the previous season.
            val matchingHLSNextSeason = _m3u8Series.value!!.firstOrNull {
                it.info.season == _selectedSeason.value?.minus(1) && it.info.episode_number == 1
            }
            if (matchingHLSNextSeason != null) {
                if (func) {
                    selectEpisode(_selectedSeason.value?.minus(1)!!, 1)
                }
                return true
            }
            return false
        }

    }

}
