/*
 * Notification action model read by Gson, with only its text public and uri and icon private.
 * Equality, hashing and toString are written by hand over all three fields, matching what a data
 * class would generate.
 */
package com.calvizo.consumerappsdk.notification.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationActions(
	@Expose @SerializedName("text") val text: String? = null,
	@Expose @SerializedName("uri") private val uri: String? = null,
	@Expose @SerializedName("icon") private val icon: String? = null
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NotificationActions) return false

		if (text != other.text) return false
		if (uri != other.uri) return false
		if (icon != other.icon) return false

		return true
	}

	override fun hashCode(): Int {
		// Null fields hash as 0, and each field is folded in with the multiplier 31.
		var result = text?.hashCode() ?: 0
		result = 31 * result + (uri?.hashCode() ?: 0)
		result = 31 * result + (icon?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "NotificationActions(text=$text, uri=$uri, icon=$icon)"
	}
}
