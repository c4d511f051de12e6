package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * An "add to calendar" action, read by Gson: the event's title, description, note and guest
 * email, its start and end (ISO dates with a zone offset, such as "2024-05-01T18:30:00+0530"),
 * and the message shown when no calendar app can take it.
 */
data class AddToCalendarData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subTitle: String? = null,
    @Expose @SerializedName("note") val note: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("start_date") val startDate: String? = null,
    @Expose @SerializedName("end_date") val endDate: String? = null,
    @Expose @SerializedName("application_not_found_message") val applicationNotFoundMessage: String? = null
) : ActionData, Serializable
