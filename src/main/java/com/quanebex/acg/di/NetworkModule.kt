package com.quanebex.acg.di

import android.content.Context
import com.quanebex.acg.BuildConfig
import com.quanebex.acg.data.api.AuthApi
import com.quanebex.acg.data.api.DeviceApi
import com.quanebex.acg.data.api.UserApi
import com.quanebex.acg.data.api.interceptor.TokenRefreshInterceptor
import com.quanebex.acg.data.auth.TokenRefresher
import com.quanebex.acg.data.auth.TokenStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun providesJson(): Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
    }

    /**
     * The refresh interceptor comes first, so the bearer header, added after it, is set again
     * from the store when it resends a request with the new token.
     */
    @Provides
    @Singleton
    fun providesOkHttpClient(
        @ApplicationContext context: Context,
        tokenStore: TokenStore,
        tokenRefresher: TokenRefresher,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(TokenRefreshInterceptor(refreshToken = { tokenRefresher.refresh() }, logout = { tokenStore.clear() }))
        .addInterceptor { chain ->
            val token = tokenStore.accessTokenOrEmpty()
            val request = if (token.isEmpty()) chain.request()
            else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            chain.proceed(request)
        }
        .build()

    @Provides
    @Singleton
    fun providesRetrofit(json: Json, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BACKEND_URL)
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    @Provides @Singleton
    fun providesAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides @Singleton
    fun providesUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    @Provides @Singleton
    fun providesDeviceApi(retrofit: Retrofit): DeviceApi = retrofit.create(DeviceApi::class.java)
}
