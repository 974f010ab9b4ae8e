/*
 * Supplies the category page with menu categories and genres, each split into rows of four. They
 * come from the menu cached in DataStore, or from the API when the cache has no categories. Both
 * lists are exposed as LiveData. The page's scroll position is kept as a StateFlow that the UI
 * replaces through onListStateChange.
 */
package com.lorrovik.tv30nama.ui.categoryPage

import android.util.Log

import androidx.compose.foundation.ScrollState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.data.api.Nama.menu.Category
import com.lorrovik.tv30nama.util.DataStore

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.IOException
import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryPageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dataStore: DataStore,
    val api: Api
) : ViewModel() {
    private val _listState = MutableStateFlow(ScrollState(0))
    val listState = _listState.asStateFlow()
    /**
     * chunked(4) turns 10 categories into rows of 4, 4 and 2; the value is null when the menu or
     * its categories are absent.
     */
    private val _categories = MutableLiveData(dataStore.getMenuData()?.categories?.chunked(4))
    val categories: LiveData<List<List<Category>>?> = _categories
    private val _genres = MutableLiveData(dataStore.getMenuData()?.genres?.chunked(4))
    val genres: LiveData<List<List<Category>>?> = _genres
    val selectedItemId = MutableLiveData<String?>()

    init {
        // Only categories are checked, so a cached menu with categories but no genres is not
        // fetched again.
        if (dataStore.getMenuData()?.categories == null) {
            Log.e("CategoryPagViewModel", "categories are emepty")
            getMenuData()
        }
    }

    /**
     * Each caught failure logs, then calls this method again, which launches a fresh request
     * straight away.
     */
    private fun getMenuData() {
        viewModelScope.launch {
            try {
                // When namaApi or the body is null, both LiveData below are set to null.
                val response = api.namaApi?.menu()
                val menu = response?.body()
                // Setting value directly is allowed because viewModelScope runs on the main
                // thread.
                _categories.value = menu?.result?.categories?.chunked(4)
                _genres.value = menu?.result?.genres?.chunked(4)
            } catch (e: SocketTimeoutException) {
                Log.e("CategoryPagViewModel", "trying again setHomePageData")
                Log.e("CategoryPagViewModel", e.toString()); getMenuData(); e.printStackTrace()
            } catch (e: IOException) {
                Log.e("CategoryPagViewModel", "trying again setHomePageData")
                Log.e("CategoryPagViewModel", e.toString()); getMenuData(); e.printStackTrace()
            } catch (e: Exception) {
                Log.e("CategoryPagViewModel", "trying again setHomePageData")
                Log.e("CategoryPagViewModel", e.toString()); getMenuData(); e.printStackTrace()
            }
        }
    }

    /**
     * Replaces the held ScrollState object rather than scrolling the existing one.
     */
    fun onListStateChange(newScrollState: ScrollState) {
        _listState.value = newScrollState
    }
}
