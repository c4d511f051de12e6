/*
 * Describes an action that switches the app icon, carrying the target icon type as a raw string, a
 * title, a subtitle, positive and negative buttons, and flags for whether it is forced and user
 * initiated.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Both flags are nullable, so a missing key stays distinct from an explicit false.
 */
data class OpenChangeAppIconActionData(
    @Expose @SerializedName("new_app_icon_type") val newAppIconType: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("positive_button") val positiveButton : ButtonData? = null,
    @Expose @SerializedName("negative_button") val negativeButton : ButtonData? = null,
    @Expose @SerializedName("is_forced") val isForced: Boolean? = null,
    @Expose @SerializedName("is_user_initiated") val isUserInitiated: Boolean? = null
) : ActionData
