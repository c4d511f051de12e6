/*
 * Lists the blocker kinds. The constructor argument is not stored as a property; Gson maps JSON
 * strings through @SerializedName, and a string that matches none of them gives a null type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class BlockerType(type: String) : Serializable {
    @Expose
    @SerializedName("app_rating")
    APP_RATING("app_rating"),

    @Expose
    @SerializedName("alert")
    ALERT("alert"),

    @Expose
    @SerializedName("click_action")
    CLICK_ACTION("click_action"),

    @Expose
    @SerializedName("dine_bottom_sheet")
    BOTTOM_SHEET("dine_bottom_sheet"),

    @Expose
    @SerializedName("tooltip")
    TOOLTIP("tooltip"),

    @Expose
    @SerializedName("notification_permission")
    NOTIFICATION_PERMISSION("notification_permission")
}
