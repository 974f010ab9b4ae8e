/*
 * Holds the home-screen post lists as LiveData for the UI. Each list starts from DataStore's
 * cached value, so observers see earlier data before the network answers. initializeApi must run
 * first: it sets up Api, saves the returned endpoint, and then fetches the home stream. A good
 * home-stream response is written into DataStore, published, and followed by setting
 * apiInitialized and fetching the menu. Failed fetches relaunch themselves after RETRY_DELAY,
 * except that the home-stream fetch stops on IOExceptions with other messages.
 */
package com.lorrovik.tv30nama

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.api.RETRY_DELAY
import com.lorrovik.tv30nama.data.api.Nama.homeStream.HomeStream
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post
import com.lorrovik.tv30nama.data.api.Nama.menu.Menu
import com.lorrovik.tv30nama.util.DataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class StoreModel @Inject constructor(
    private val api: Api,
    private val dataStore: DataStore,
    app: Application,
) : AndroidViewModel(app) {

    /**
     * Stores the endpoint from initializeApi under the key "endpoint".
     */
    private val preferences: SharedPreferences = app.getSharedPreferences("30namaPref", Context.MODE_PRIVATE)

    private val context: Context = app.applicationContext

    //api ready?
    private val _apiInitialized: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Becomes true only after setHomePageData has stored and published a response without an
     * error_id, and nothing here sets it back to false.
     */
    val apiInitialized: LiveData<Boolean> = _apiInitialized

    /**
     * May hold null until the first fetch, because DataStore's cached list can be null.
     */
    private val _moviePosts: MutableLiveData<List<Post>> = MutableLiveData(dataStore.homeStreamMovie)
    val moviePosts: LiveData<List<Post>> = _moviePosts


    private val _suggestedPosts: MutableLiveData<List<Post>> = MutableLiveData(dataStore.homeStreamSuggestedData)
    val suggestedPosts: LiveData<List<Post>> = _suggestedPosts

    private val _animePosts: MutableLiveData<List<Post>> = MutableLiveData(dataStore.homeStreamAnime)
    val animePosts: LiveData<List<Post>> = _animePosts

    private val _seriesPosts: MutableLiveData<List<Post>> = MutableLiveData(dataStore.homeStreamSeries)
    val seriesPosts: LiveData<List<Post>> = _seriesPosts



    private val _heroPosts: MutableLiveData<List<Post>> = MutableLiveData(dataStore.homeStreamHero)
    val heroPosts: LiveData<List<Post>> = _heroPosts



    /**
     * Each call sets up Api again and starts a new fetch-and-retry chain, so calling it twice runs
     * two chains.
     */
    fun initializeApi() {
        viewModelScope.launch {
            // SharedPreferences treats putString with a null value as removing the key, so a null
            // endpoint clears the stored one.
            val endpoint:String? = api.initialize("storeModel")
            //store endpoint
            preferences.edit().putString("endpoint", endpoint).apply()

            Log.e("storemodel", "initialized with endpoint: $endpoint")

            //todo : check is it ok to put this method inside the initializeApi
            setHomePageData()
        }
    }

    /**
     * Runs only after a good home-stream fetch. A null namaApi or an empty body stores null menu
     * data and does not retry.
     */
    private fun getMenuData() {
        viewModelScope.launch {
            try {
                val namaApi = api.namaApi
                // get data with api object which created before
                val response = namaApi?.menu()

                val data: Menu? = response?.body()

                dataStore.menuData = data?.result

            } catch (socketTimeout: SocketTimeoutException) {
                Log.e("storemodel", "trying again setHomePageData")
                // Every failure retries a second later with no limit, so an endless outage keeps
                // relaunching coroutines.
                delay(RETRY_DELAY)
                getMenuData()
            } catch (io: IOException) {
                Log.e("storemodel", "trying again setHomePageData")
                delay(RETRY_DELAY)
                getMenuData()
            } catch (e: Exception) {
                Log.e("storemodel", "trying again setHomePageData")
                delay(RETRY_DELAY)
                getMenuData()
            }
        }
    }

    /**
     * Fetches the home stream and copies each category into both DataStore and its LiveData.
     */
    private fun setHomePageData() {

        Log.e("storemodel", "setHomePageData")
        viewModelScope.launch {
            try {
                val namaApi = api.namaApi
                // get data with api object which created before
                val response = namaApi?.homeStream()

                val data: HomeStream? = response?.body()

                //for handling ErrorIds
                if (data != null && data.result?.error_id !== null && data.result?.error_id!!.isNotBlank()) {
                    // Returns before any write or retry, so the cache and LiveData keep their old
                    // values and apiInitialized stays false.
                    Log.e("storemodel", "error in api homestream -> " + data.result?.error_id)
                    return@launch
                }


                //    set location of data on datasource set
                dataStore.homeStreamSuggestedData = data?.result?.suggested?.posts
                // A missing response, result or section gives null here. For example, when namaApi
                // is null, all five lists become null and apiInitialized is still set to true.
                dataStore.homeStreamSeries = data?.result?.series?.posts
                dataStore.homeStreamAnime = data?.result?.anime?.posts
                dataStore.homeStreamMovie = data?.result?.movies?.posts
                dataStore.homeStreamHero = data?.result?.hero_header?.posts
                // Setting LiveData.value needs the main thread; viewModelScope launches on the
                // main dispatcher, so these writes are allowed.
                _suggestedPosts.value = dataStore.homeStreamSuggestedData
                _seriesPosts.value = dataStore.homeStreamSeries
                _animePosts.value = dataStore.homeStreamAnime
                _moviePosts.value = dataStore.homeStreamMovie
                _heroPosts.value = dataStore.homeStreamHero

                _apiInitialized.value = true


                // The menu is requested only once the home data is published.
                getMenuData()



            } catch (socketTimeout: SocketTimeoutException) {
                Log.e("storemodel", "trying again setHomePageData 1")
                Log.e("storemodel", socketTimeout.toString())

                // The retry runs in a new coroutine, and this one ends after launching it.
                delay(RETRY_DELAY)
                setHomePageData()
            } catch (io: IOException) {
                Log.e("storemodel", "trying again setHomePageData 2")
                Log.e("storemodel", io.toString())


                // Only this exact message triggers a retry. Any other IOException ends the chain
                // and leaves apiInitialized unchanged.
                if (io.message == "Required SETTINGS preface not received") {
                    delay(RETRY_DELAY)
                    setHomePageData()
                }

            } catch (e: Exception) {
                Log.e("storemodel", "trying again setHomePageData 3")
                Log.e("storemodel", e.toString())
                delay(RETRY_DELAY)
                setHomePageData()
            }
        }
    }


}
