/*
 * Holds the state of an archive listing screen: the loaded posts, whether the first page came back
 * empty, the chosen sort label and the grid scroll position. archive loads page one once,
 * setSortby reloads page one under a new sort, and getNextPage appends later pages. All three
 * share page, busy and maxPage as paging state. Failed requests wait RETRY_DELAY and call the same
 * method again.
 */
package com.lorrovik.tv30nama.ui.archivePage

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.api.RETRY_DELAY
import com.lorrovik.tv30nama.data.api.Nama.archive.Archive
import com.lorrovik.tv30nama.data.api.Nama.archive.Post
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ArchivePageViewModel @Inject constructor(savedStateHandle: SavedStateHandle, val api: Api) : ViewModel() {

    /**
     * Keeping the grid state here lets the scroll position outlive recomposition; the screen reads
     * listState and replaces it through onListStateChange.
     */
    private val _listState = MutableStateFlow(LazyGridState())
    val listState: StateFlow<LazyGridState> = _listState.asStateFlow()

    /**
     * Stays null until a non-empty page arrives; archive and setSortby replace the list,
     * getNextPage extends it.
     */
    private val _posts = MutableLiveData<List<Post>?>(null)
    val posts: LiveData<List<Post>?> = _posts

    /**
     * Set by setSortby as well as archive, so a later archive call does not overwrite a list
     * already loaded under the chosen sort.
     */
    private val _initialized = MutableLiveData(false)

    private val _empty = MutableLiveData(false)
    val empty: LiveData<Boolean> = _empty

    /**
     * Holds the display label, not the request value; getSortbyValue translates it on every
     * request.
     */
    private val _selectedSortby = MutableLiveData("همه")
    val selectedSortby: LiveData<String> = _selectedSortby
    /**
     * Resets paging to page one and fetches it with the new sort; the old posts stay visible
     * unless the reply holds a non-empty list.
     */
    suspend fun setSortby(sortby: String, slug:String) {
        _selectedSortby.value = sortby
        _initialized.value = true
        maxPage = false
        page = 1
        try {
            Log.e("archive", "starting to get sortby")
            // With a null namaApi or body the result is null and nothing is stored.
            val result: Archive? = api.namaApi?.archive(slug,page,true,getSortbyValue())?.body()
            // error must be exactly false; a null error is treated like a failure and the list is
            // left as it was.
            if (result?.result?.posts!=null && result.result?.posts?.isNotEmpty() == true && result.error == false) {
                _posts.value = result.result?.posts
            }
        } catch (e: SocketTimeoutException) {
            Log.e("archive", "starting to get sortby 1")
            delay(RETRY_DELAY)
            setSortby(sortby,slug)
            e.printStackTrace()
        } catch (e: IOException) {
            Log.e("archive", "starting to get sortby 2")
            // Only this message is retried; any other IOException is just printed and the call
            // ends.
            if (e.message.toString() == "java.io.IOException: Required SETTINGS preface not received") {
                delay(RETRY_DELAY)
                setSortby(sortby,slug)
            }
            e.printStackTrace()
        } catch (e: Exception) {
            Log.e("archive", "starting to get sortby 3")
            // A cancelled coroutine ends here, since the delay throws again once cancelled.
            delay(RETRY_DELAY)
            setSortby(sortby,slug)
            e.printStackTrace()
        }
    }

    val selectedItemId = MutableLiveData<Int>()

    suspend fun archive(slug:String) {
        // The first page is loaded once per ViewModel; later calls, e.g. after recomposition, do
        // nothing. A failed load that is retried clears the mark first, so the retry loads.
        if (_initialized.value != true) {
            _initialized.value = true
            maxPage = false
            page = 1
            try {
                Log.e("archive", "starting to get data")
                val result: Archive? = api.namaApi?.archive(slug,page,true,getSortbyValue())?.body()
                Log.e("archive", result?.result?.posts?.size.toString())
                // True only for a real reply with an empty list: a null result or null posts gives
                // false.
                _empty.value = result != null && result.result?.posts?.isEmpty() == true
                if (result?.result?.posts!=null && result.result?.posts?.isNotEmpty() == true && result.error == false) {
                    _posts.value = result.result?.posts
                }
            } catch (e: TimeoutException) {
                Log.e("archive", "starting to get data 1")
                _initialized.value = false
                delay(RETRY_DELAY)
                archive(slug)
                e.printStackTrace()
            } catch (e: SocketTimeoutException) {
                Log.e("archive", "starting to get data 2")
                _initialized.value = false
                delay(RETRY_DELAY)
                archive(slug)
                e.printStackTrace()
            } catch (e: IOException) {
                Log.e("archive", "starting to get data 3")
                if (e.message.toString() == "java.io.IOException: Required SETTINGS preface not received") {
                    _initialized.value = false
                    delay(RETRY_DELAY)
                    archive(slug)
                }
                e.printStackTrace()
            } catch (e: Exception) {
                Log.e("archive", "starting to get data 4")
                _initialized.value = false
                delay(RETRY_DELAY)
                archive(slug)
                e.printStackTrace()
            }
        }
    }

    private var page = 1
    private var busy = false
    private var maxPage = false
    suspend fun getNextPage(slug:String) {
        // busy keeps overlapping scroll triggers from fetching the same page twice; maxPage stops
        // calls once the last page is known.
        if (busy || maxPage) return
        busy = true
        page++

        try {
            val result: Archive? = api.namaApi?.archive(slug,page,true,getSortbyValue())?.body()
            // With pages = 3, the first call fetches page 2 (2 < 3), the next fetches page 3 and
            // sets maxPage, and later calls return at once.
            if (result != null && result.result?.pages != null && page >= result.result?.pages!!) {
                maxPage = true
            }
            if (result?.result?.posts!=null && result.result?.posts?.isNotEmpty()==true && result.error == false) {
                // If no first page was stored, the safe call leaves posts null rather than
                // starting a list from page two.
                _posts.value = _posts.value?.plus(result.result?.posts!!)
            }
        } catch (e: SocketTimeoutException) {
            // Undo the increment and the busy mark so the retry asks for the same page again
            // instead of skipping one or returning at once.
            page--
            busy = false
            delay(RETRY_DELAY)
            getNextPage(slug)
            e.printStackTrace()
        } catch (e: IOException) {
            page--
            busy = false
            if (e.message.toString() == "java.io.IOException: Required SETTINGS preface not received") {
                delay(RETRY_DELAY)
                getNextPage(slug)
            }
            e.printStackTrace()
        } catch (e: Exception) {
            page--
            busy = false
            delay(RETRY_DELAY)
            getNextPage(slug)
            e.printStackTrace()
        }

        // Also reached after a catch, so busy is cleared once the retry returns.
        busy = false
    }

    fun onListStateChange(newScrollState: LazyGridState) {
        _listState.value = newScrollState
    }

     /**
      * Unknown or missing labels fall back to relevant, the same value as the default label.
      */
     fun getSortbyValue(): String {
        return when(_selectedSortby.value) {
            "همه"->"relevant"
            "بروز شده"->"update"
            "محبوب ترین"->"favorite"
            "سال تولید"->"year"
            "امتیاز 30نما"->"30nama-rate"
            "امتیاز IMDb"->"imdb-rate"
            else -> "relevant"
        }
    }
}
