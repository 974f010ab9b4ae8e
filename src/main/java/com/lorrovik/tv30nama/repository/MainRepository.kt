/*
 * Exposes the test endpoint by forwarding a suspend call to the injected ApiHelper and returning
 * its Retrofit Response unchanged.
 */
package com.lorrovik.tv30nama.repository

import com.lorrovik.tv30nama.api.ApiHelper
import com.lorrovik.tv30nama.data.api.Nama.test.Test
import javax.inject.Inject
import retrofit2.Response

/**
 * @param apiHelper injected via @Inject
 */
class MainRepository @Inject constructor(private val apiHelper: ApiHelper) {

    suspend fun testApi(): Response<Test> {
        return apiHelper.test()
    }
}
