package com.lorrovik.tv30nama.ui.loginPage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorrovik.tv30nama.api.Api
import com.lorrovik.tv30nama.api.RETRY_DELAY
import com.lorrovik.tv30nama.data.api.Nama.qrLogin.QRLogin
import com.lorrovik.tv30nama.data.api.Nama.qrLoginCode.qrLogincode
import com.lorrovik.tv30nama.util.DataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(savedStateHandle: SavedStateHandle, val api: Api,
    application: Application, val dataStore: DataStore) : AndroidViewModel(application) {

    private val preferences: SharedPreferences = application.getSharedPreferences("30namaPref", Context.MODE_PRIVATE)

    private val _qrData = MutableLiveData<qrLogincode>()
    val qrData: LiveData<qrLogincode> = _qrData
    private val _qrLogin = MutableLiveData<QRLogin>()
    val qrLogin: LiveData<QRLogin> = _qrLogin


    init {
        viewModelScope.launch {
            handleTheBusiness()
        }
    }

    suspend fun getQrLoginCode(){

        try {
            val response = api.namaApi?.QRCode()
            val body = response?.body()

            Log.e("getQrLoginCode",body.toString())
            // A null or unsuccessful body retries a second later, and a timeout retries at once;
            // other I/O errors end the attempt and leave qrData unset.
            if (body == null || body.success.not()) {
                delay(RETRY_DELAY)
                getQrLoginCode()
            } else _qrData.value = body
        }
        catch (e : SocketTimeoutException){
            getQrLoginCode()
            e.printStackTrace()
        }catch (e : IOException){
            e.printStackTrace()
        }
        catch (e : Exception){
            e.printStackTrace()
        }
    }

    fun setSession(session: String) {
        Log.e("setSession",session)
        // The session is written to preferences, the API endpoint and the DataStore so each reader
        // sees the same value.
        preferences.edit().putString("session", session).apply()
        api.setEndpoint(newSession = session)
        dataStore.setSession(session)
    }

    // Polls every 2.5 seconds whether the shown QR code has been approved and stores the login result.
    private suspend fun handleTheBusiness(){
        try {
            // This is a one-shot timer, whose thread ends after its run. Each run calls
            // handleTheBusiness again, so a new Timer fires every 2.5 seconds. The chain stops once
            // viewModelScope is cancelled, because the next call is launched in that scope.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    viewModelScope.launch {
                        // A null msg becomes "null", which is not blank, so in practice success ==
                        // true decides whether to poll.
                        try {
                            if (!_qrData.value?.msg.toString().isBlank() && _qrData.value?.success == true){
                                val response = _qrData.value?.result?.code?.let { api.namaApi?.QRCodeLogin(it) }
                                val body = response?.body()
                                if (body != null && body.success == true) {
                                    // An unsuccessful or null response leaves qrLogin unchanged
                                    // and waits for the next tick.
                                    _qrLogin.value = body
                                }
                            }
                        } catch (e : IOException){
                            // A failed poll, a timeout among them, waits for the next tick.
                            e.printStackTrace()
                        }
                        // Polling continues even after a successful login is posted.
                        handleTheBusiness()
                    }
                }
            } , 2500)
        }catch (e : SocketTimeoutException){
            handleTheBusiness()
            e.printStackTrace()
        }catch (e : IOException){
            handleTheBusiness()
            e.printStackTrace()
        }
        catch (e : Exception){
            handleTheBusiness()
            e.printStackTrace()
        }
    }

}
