/*
 * Notification channel definition read from JSON, with "desc" mapped to description and importance
 * left at 0 when absent.
 */
package com.calvizo.consumerappsdk.notification.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationChannel(
	@SerializedName("id")
	var id: String? = null,
	@SerializedName("name")
	var name: String? = null,
	@SerializedName("desc")
	var description: String? = null,
	@SerializedName("importance")
	var importance: Int = 0
) : Serializable
