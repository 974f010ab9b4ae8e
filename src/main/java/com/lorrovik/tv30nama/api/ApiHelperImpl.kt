/*
 * Implements ApiHelper by passing the test call straight to an injected ApiService, so callers
 * depend only on the interface.
 */
package com.lorrovik.tv30nama.api

import com.lorrovik.tv30nama.data.api.Nama.test.Test
import javax.inject.Inject
import retrofit2.Response

class ApiHelperImpl @Inject constructor(private val apiService: ApiService) : ApiHelper {
    override suspend fun test(): Response<Test> = apiService.test()
}
