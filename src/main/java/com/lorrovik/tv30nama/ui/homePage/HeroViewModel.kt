package com.lorrovik.tv30nama.ui.homePage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorrovik.tv30nama.data.api.Nama.homeStream.Post
import com.lorrovik.tv30nama.util.DataStore
import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlin.concurrent.schedule

@HiltViewModel
class HeroViewModel @Inject constructor(val dataStore: DataStore) : ViewModel() {

    private var timer: TimerTask? = null
    private val _heroPosts = MutableLiveData<List<Post>>(dataStore.homeStreamHero)
    private val _heroIndex = MutableLiveData<Int>(0)
    val heroIndex: LiveData<Int> = _heroIndex
    val _focusedBefore = MutableLiveData<Boolean>(false)


    init {
        handleTheBusiness()
    }

    // Advances the hero index every 8 seconds, wrapping to the first post
    private fun handleTheBusiness() {
        timer?.cancel()
        // The task runs once after 8000 ms on a Timer background thread, which ends after it, so
        // values go through postValue.
        val thread = Timer()
        timer =  thread.schedule(8000) {
            thread.cancel()
            // Wraps at the last post: with 3 posts, index 2 goes to 0. An empty or missing list
            // also yields 0.
            if (_heroIndex.value!! >= _heroPosts.value.orEmpty().size - 1) {
                _heroIndex.postValue(0)
            }
            else
                _heroIndex.postValue(_heroIndex.value!! + 1)
            // Each run schedules the next, cancelling the previous task first.
            handleTheBusiness()
        }
    }
}
