/*
 * Puts the test request behind one suspend call that returns the raw Retrofit response.
 */
package com.lorrovik.tv30nama.api

import com.lorrovik.tv30nama.data.api.Nama.test.Test
import retrofit2.Response

interface ApiHelper {
    suspend fun test(): Response<Test>
}
