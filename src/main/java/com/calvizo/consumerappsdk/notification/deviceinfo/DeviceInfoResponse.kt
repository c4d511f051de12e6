/*
 * The reply body of the device info upload as Gson reads it: a message and a success flag.
 */
package com.calvizo.consumerappsdk.notification.deviceinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceInfoResponse(
	@Expose
	@SerializedName("message")
	val message: String? = null,
	@Expose
	@SerializedName("success")
	val success: Boolean = false
) : Serializable
