/*
 * Fetches sdk-endpoint.json with a single GET, relative to the Retrofit base URL, and returns it
 * as an Endpoint.
 */
package com.lorrovik.tv30nama.api

import com.lorrovik.tv30nama.data.api.github.Endpoint
import retrofit2.Response
import retrofit2.http.GET

interface EndpointService {
    @GET("sdk-endpoint.json")
    suspend fun endpoint(): Response<Endpoint>

}
