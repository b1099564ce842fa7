/*
 * Declares the single Retrofit endpoint that loads the home screen, sending page_size 20 unless
 * given.
 */
package com.quanebex.acg.data.api

import retrofit2.http.GET
import retrofit2.http.Query

interface HomeApi {
    @GET("home")
    suspend fun getHome(@Query("page_size") pageSize: Int = 20): HomeResponse
}
