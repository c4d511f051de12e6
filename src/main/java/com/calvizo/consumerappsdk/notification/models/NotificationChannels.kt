/*
 * Pairs a list of channels to create with a list of strings under "delete"; either list may be
 * null.
 */
package com.calvizo.consumerappsdk.notification.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationChannels(
	@SerializedName("create")
	var create: List<NotificationChannel>? = null,
	@SerializedName("delete")
	var delete: List<String>? = null
) : Serializable
