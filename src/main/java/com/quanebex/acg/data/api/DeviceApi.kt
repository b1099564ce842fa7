/*
 * Retrofit suspend calls that send request objects as bodies and return nothing, so a caller
 * learns of failure only through a thrown exception.
 */
package com.quanebex.acg.data.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * 设备注册相关 API。
 *
 * - [registerDevice]：注册设备。
 * - [updatePushToken]：更新推送 token。
 */
interface DeviceApi {

    @POST("device/register")
    suspend fun registerDevice(@Body request: RegisterDeviceRequest)

    @PUT("device/push-token")
    suspend fun updatePushToken(@Body request: UpdatePushTokenRequest)
}
