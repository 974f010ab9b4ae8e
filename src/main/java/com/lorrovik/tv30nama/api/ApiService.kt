/*
 * Declares the app's Retrofit endpoints. Fifteen of the seventeen are POSTs under action/,
 * resolved against the base URL, and they are form-encoded wherever they carry fields. Every call
 * returns a raw Response, so HTTP error statuses arrive as values for the caller to check instead
 * of as exceptions. Two GETs, updater.txt and latest, sit outside the action/ path.
 */
package com.lorrovik.tv30nama.api

import com.lorrovik.tv30nama.data.api.Nama.archive.Archive
import com.lorrovik.tv30nama.data.api.Nama.continueWatching.ContinueWatching
import com.lorrovik.tv30nama.data.api.Nama.homeStream.HomeStream
import com.lorrovik.tv30nama.data.api.Nama.menu.Menu
import com.lorrovik.tv30nama.data.api.Nama.qrLogin.QRLogin
import com.lorrovik.tv30nama.data.api.Nama.qrLoginCode.qrLogincode
import com.lorrovik.tv30nama.data.api.Nama.search.Search
import com.lorrovik.tv30nama.data.api.Nama.searchParameters.SearchParameters
import com.lorrovik.tv30nama.data.api.Nama.single.Single
import com.lorrovik.tv30nama.data.api.Nama.stream.Stream
import com.lorrovik.tv30nama.data.api.Nama.test.Test
import com.lorrovik.tv30nama.data.api.Nama.user.User
import com.lorrovik.tv30nama.data.api.github.ApiEndpoint
import com.lorrovik.tv30nama.data.api.github.CheckVersion
import com.lorrovik.tv30nama.data.api.github.patchnotes
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {
    @POST("action/test")
    suspend fun test(): Response<Test>
    @FormUrlEncoded
    @POST("action/observer")
    suspend fun observer(
            @Field("post_id") post_id: Int,
            @Field("file_id") file_id: Int,
            @Field("user_id") user_id: Int,
            @Field("time") time: Long,
            @Field("duration") duration: Long,
            @Field("token") token: String?
    ): Response<Unit>

    /**
     * Booleans and ints are sent in their toString form, for example streamonly=true&page=2.
     */
    @FormUrlEncoded
    @POST("action/archive")
    suspend fun archive(
            @Field("slugs") slug: String,
            @Field("page") page: Int,
            @Field("streamonly") streamonly: Boolean,
            @Field("orderby") orderby: String,
    ): Response<Archive>

    @FormUrlEncoded
    @POST("action/stream")
    suspend fun stream(
            @Field("post_id") id: Int,
    ): Response<Stream>

    @FormUrlEncoded
    @POST("action/single")
    suspend fun single(
            @Field("post_id") id: Int,
    ): Response<Single>

    @POST("action/endpoint")
    suspend fun endpoint(): Response<ApiEndpoint>

    /**
     * This path has no action/ prefix, so it resolves directly under the base URL. The
     * Content-Type header is static and is sent on every call.
     */
    @GET("updater.txt")
    @Headers("Content-Type: application/json")
    suspend fun checkVersion(): Response<CheckVersion>

    @GET("latest")
    suspend fun getPatchnotes(): Response<patchnotes>

    @POST("action/menu")
    suspend fun menu(): Response<Menu>
    @POST("action/qrlogin_code")
    suspend fun QRCode(): Response<qrLogincode>

    @FormUrlEncoded
    @POST("action/qrlogin_login")
    suspend fun QRCodeLogin(@Field("auth_code") code: String): Response<QRLogin>

    @POST("action/user")
    suspend fun user(): Response<User>

    /**
     * page is typed Number, so any numeric type is accepted and sent through toString: 2 becomes
     * page=2, while 2.0 becomes page=2.0.
     */
    @FormUrlEncoded
    @POST("action/search")
    suspend fun search(
            @Field("query") query: String,
            @Field("streamonly") streamonly: Boolean,
            @Field("page") page: Number
    ): Response<Search>


    @POST("action/home_stream")
    suspend fun homeStream(): Response<HomeStream>

    @POST("action/advanced_search_parameters")
    suspend fun SearchParameters(): Response<SearchParameters>

    @POST("action/continue_watching")
    suspend fun continueWatching(): Response<ContinueWatching>

    /**
     * id is the only form field. As with observer, success is judged from the status code alone,
     * because the body maps to Unit.
     */
    @FormUrlEncoded
    @POST("action/continue_watching_dismiss")
    suspend fun dismiss(
            @Field("id") id: Int,
    ): Response<Unit>

}
