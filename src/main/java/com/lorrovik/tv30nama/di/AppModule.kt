/*
 * Binds the app's storage, media player and network stack for the singleton component. Only
 * DataStore and the OkHttp client are scoped. The base URL, Retrofit and ApiService are rebuilt
 * for each injection, so each one reads the endpoint stored in preferences at that moment.
 */
package com.lorrovik.tv30nama.di

import android.app.Application
import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.lorrovik.tv30nama.api.ApiHelper
import com.lorrovik.tv30nama.api.ApiHelperImpl
import com.lorrovik.tv30nama.api.ApiInterceptor
import com.lorrovik.tv30nama.api.ApiService
import com.lorrovik.tv30nama.util.DataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * App-wide bindings. DataStore is shared by every view model; each Player is new, since the
 * splash releases its own.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDataStore(): DataStore = DataStore()

    @Provides
    fun providePlayer(application: Application): Player = ExoPlayer.Builder(application).build()

    /**
     * One client carrying the ApiInterceptor is shared by every Retrofit built below.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ApiInterceptor(null))
        .build()

    /**
     * The endpoint that the splash found and stored, as the base of ApiService.
     */
    @Provides
    fun provideBaseUrl(application: Application): String =
        "${application.getSharedPreferences("30namaPref", Context.MODE_PRIVATE).getString("endpoint", null)}/"

    /**
     * Retrofit needs a base URL that ends in "/", which is why provideBaseUrl appends one: a
     * stored value X becomes X/.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()

    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * Code that asks for ApiHelper receives the injected ApiHelperImpl.
     */
    @Provides
    fun provideApiHelper(apiHelper: ApiHelperImpl): ApiHelper = apiHelper
}
