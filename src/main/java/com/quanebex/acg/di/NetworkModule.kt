/*
 * Provides the app-wide singletons for talking to the backend: one Json configuration, one
 * OkHttpClient with token refresh and a bearer header, and one Retrofit bound to the backend URL.
 * Each API interface is created from that Retrofit, so every API shares the same client,
 * interceptors and JSON rules.
 */
package com.quanebex.acg.di

import android.content.Context
import com.quanebex.acg.BuildConfig
import com.quanebex.acg.data.api.AnimeApi
import com.quanebex.acg.data.api.AuthApi
import com.quanebex.acg.data.api.CategoryApi
import com.quanebex.acg.data.api.ComicApi
import com.quanebex.acg.data.api.CommentApi
import com.quanebex.acg.data.api.ConfigApi
import com.quanebex.acg.data.api.GameApi
import com.quanebex.acg.data.api.HomeApi
import com.quanebex.acg.data.api.NovelApi
import com.quanebex.acg.data.api.AssistantApi
import com.quanebex.acg.data.api.PaymentApi
import com.quanebex.acg.data.api.PaymentAppealApi
import com.quanebex.acg.data.api.TicketApi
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
        // The server may add fields without breaking decoding.
        ignoreUnknownKeys = true
        // A null or unknown enum value for a non-null property with a default takes the default
        // instead of failing.
        coerceInputValues = true
        // Null properties are left out when encoding, and missing nullable properties decode as
        // null.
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
            // With no stored token, the request goes out unchanged; otherwise header() replaces
            // any Authorization header already set.
            val request = if (token.isEmpty()) chain.request()
            else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            chain.proceed(request)
        }
        .build()

    /**
     * Retrofit requires the base URL to end with a slash and throws when built otherwise; the
     * converter decodes with the Json provided above.
     */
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
    fun providesAnimeApi(retrofit: Retrofit): AnimeApi = retrofit.create(AnimeApi::class.java)

    @Provides @Singleton
    fun providesCategoryApi(retrofit: Retrofit): CategoryApi = retrofit.create(CategoryApi::class.java)

    @Provides @Singleton
    fun providesComicApi(retrofit: Retrofit): ComicApi = retrofit.create(ComicApi::class.java)

    @Provides @Singleton
    fun providesCommentApi(retrofit: Retrofit): CommentApi = retrofit.create(CommentApi::class.java)

    @Provides @Singleton
    fun providesConfigApi(retrofit: Retrofit): ConfigApi = retrofit.create(ConfigApi::class.java)

    @Provides @Singleton
    fun providesGameApi(retrofit: Retrofit): GameApi = retrofit.create(GameApi::class.java)

    @Provides @Singleton
    fun providesHomeApi(retrofit: Retrofit): HomeApi = retrofit.create(HomeApi::class.java)

    @Provides @Singleton
    fun providesNovelApi(retrofit: Retrofit): NovelApi = retrofit.create(NovelApi::class.java)

    @Provides @Singleton
    fun providesPaymentApi(retrofit: Retrofit): PaymentApi = retrofit.create(PaymentApi::class.java)

    @Provides @Singleton
    fun providesPaymentAppealApi(retrofit: Retrofit): PaymentAppealApi = retrofit.create(PaymentAppealApi::class.java)

    @Provides @Singleton
    fun providesTicketApi(retrofit: Retrofit): TicketApi = retrofit.create(TicketApi::class.java)

    @Provides @Singleton
    fun providesAssistantApi(retrofit: Retrofit): AssistantApi = retrofit.create(AssistantApi::class.java)

    /**
     * This is the DeviceApi that PushManager uses for token updates and device registration.
     */
    @Provides @Singleton
    fun providesDeviceApi(retrofit: Retrofit): DeviceApi = retrofit.create(DeviceApi::class.java)
}
