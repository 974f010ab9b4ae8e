/*
 * Holds the search screen's state and fetches search filters, first-page results and further pages
 * from the API, publishing them through LiveData and a StateFlow. Creating the view model starts
 * the filter load; getSearchResult starts a new search and resets paging, and getNextPage then
 * appends later pages to the same list. The page, busy and maxPage fields are shared by the two
 * search methods, so getSearchResult must run before getNextPage for a query. Every network
 * failure waits RETRY_DELAY and calls the same method again.
 */
package com.lorrovik.tv30nama.ui.searchPage

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.api.RETRY_DELAY
import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post
import com.lorrovik.tv30nama.data.api.Nama.searchParameters.Result
import com.lorrovik.tv30nama.data.api.Nama.searchParameters.SearchParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SearchPageViewModel @Inject constructor(
    val api: Api,
) : ViewModel() {

    /**
     * Last page requested for the current query: getSearchResult sets it to 1, getNextPage raises
     * it before each request and lowers it again when that request fails.
     */
    private var page = 1
    /**
     * Lets only one getNextPage request run at a time; every path that sets it clears it again
     * before leaving.
     */
    private var busy = false
    /**
     * Set once the requested page reaches the server's page count, so getNextPage stops asking
     * until getSearchResult clears it.
     */
    private var maxPage = false
    /**
     * Grid scroll state kept here and replaced through onListStateChange, so the screen can read
     * back the last position it reported.
     */
    private val _listState = MutableStateFlow(LazyGridState())
    val listState: StateFlow<LazyGridState> = _listState.asStateFlow()

    fun onListStateChange(newScrollState: LazyGridState) {
        _listState.value = newScrollState
    }

    /**
     * Null while a new search is loading or before any search has run; getNextPage appends its
     * posts to this list.
     */
    private val _searchResult = MutableLiveData<List<Post>?>()
    val searchResults: LiveData<List<Post>?> = _searchResult

    private val _searchParameters = MutableLiveData<Result?>()
    val searchParameters: LiveData<Result?> = _searchParameters

    /**
     * Status text for the screen, changed when a search starts and when it finds nothing.
     */
    private val _searchString = MutableLiveData("جستجو کنید...")
    val searchString: LiveData<String> = _searchString

    /**
     * The current query; retries and the stale-page check in getNextPage read it instead of their
     * own argument.
     */
    val _query = MutableLiveData("")
    val query: LiveData<String> = _query

    val selectedItemId = MutableLiveData<Int?>()

    /**
     * Search parameters are requested once, when the view model is created.
     */
    init {
        viewModelScope.launch {
            getSearchParameters()
        }
    }


    suspend fun getSearchParameters() {
        try {
            val namaApi = api.namaApi
            if (namaApi != null) {
                val response = namaApi.SearchParameters()
                if (response != null) {
                    if (response.body() != null) {
                        val responseBody: SearchParameters? = response.body()
                        _searchParameters.value = responseBody?.result
                    }
                }
            }
        } catch (s: SocketTimeoutException) {
            // Every failure retries by calling this function again a second later, with no
            // attempt limit; a cancelled coroutine ends there, since the delay throws again.
            delay(RETRY_DELAY)
            getSearchParameters()
            s.printStackTrace()
        } catch (e: IOException) {
            delay(RETRY_DELAY)
            getSearchParameters()
            e.printStackTrace()
        } catch (ext: Exception) {
            delay(RETRY_DELAY)
            getSearchParameters()
            ext.printStackTrace()
        }
    }

    suspend fun getSearchResult(query: String) {
        try {
            // reset paging state before loading the first page
            _searchResult.value = null
            maxPage = false
            page = 1
            _searchString.value = "در حال جستجو"
            val namaApi = api.namaApi
            if (namaApi != null) {
                // The first page is always requested by number, whatever page held before.
                val response = namaApi.search(query, true, 1)
                if (response != null) {
                    if (response.body() != null) {
                        val body = response.body()
                        // Results are shown only when posts are present and non-empty and error is
                        // exactly false; a null error also takes the no-result branch.
                        if (body?.result?.posts != null && body.result.posts.isNotEmpty() && body.error == false) {
                            // publish the first page of results
                            _searchResult.value = body.result.posts
                        } else {
                            _searchString.value = "نتیجه ای پیدا نشد"
                        }
                    }
                }
            }
        } catch (s: SocketTimeoutException) {
            // The retry, a second later, reads the current query rather than the parameter, so a
            // query changed meanwhile is searched instead.
            delay(RETRY_DELAY)
            _query.value?.let { getSearchResult(it) }
            s.printStackTrace()
        } catch (e: IOException) {
            delay(RETRY_DELAY)
            _query.value?.let { getSearchResult(it) }
            e.printStackTrace()
        } catch (ext: Exception) {
            delay(RETRY_DELAY)
            _query.value?.let { getSearchResult(it) }
            ext.printStackTrace()
        }
    }

    suspend fun getNextPage(query: String) {
        try {
            // The busy check comes first, so a call made while a request is in flight returns
            // without touching page.
            if (busy) return
            if (maxPage) return
            busy = true
            // After a first search page is 1, so this call requests page 2.
            page++
            Log.e("get next page", "$query $page")
            val namaApi = api.namaApi
            val response = namaApi?.search(query, true, page)
            val body = response?.body()
            // A page of a query that was replaced meanwhile is dropped; the new search has reset
            // the paging.
            if (query != _query.value) {
                busy = false
                return
            }
            if (body != null) {
                // With pages = 3, the request for page 3 sets maxPage, and later calls return at
                // once.
                if (body.result?.pages != null && page >= body.result.pages!!) {
                    maxPage = true
                }
            }
            if (body?.result?.posts != null && body.result.posts.isNotEmpty() && body.error == false) {
                // Merge current search posts with the response
                _searchResult.value =
                    _searchResult.value?.plus(body.result.posts)
            }
            busy = false
        } catch (s: SocketTimeoutException) {
            // Undoing the increment makes the retry request the same page again, for example 2
            // rather than 3.
            busy = false
            page--
            delay(RETRY_DELAY)
            _query.value?.let { getNextPage(it) }
            s.printStackTrace()
        } catch (e: IOException) {
            busy = false
            page--
            delay(RETRY_DELAY)
            _query.value?.let { getNextPage(it) }
            e.printStackTrace()
        } catch (ext: Exception) {
            busy = false
            page--
            delay(RETRY_DELAY)
            _query.value?.let { getNextPage(it) }
            ext.printStackTrace()
        }
    }
}
