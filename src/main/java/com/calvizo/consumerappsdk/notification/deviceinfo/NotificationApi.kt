/*
 * Retrofit endpoint that posts the map as form-encoded fields to save device info and suspends
 * until the reply is parsed.
 */
package com.calvizo.consumerappsdk.notification.deviceinfo

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NotificationApi {
	@FormUrlEncoded
	@POST("v2/push_notifications/save_device_info/")
	suspend fun sendDeviceInfo(
		@FieldMap params: Map<String, String>
	): DeviceInfoResponse
}
