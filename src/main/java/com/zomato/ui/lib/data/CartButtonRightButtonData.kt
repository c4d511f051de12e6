/*
 * Holds the Gson-parsed content of a cart button's right-hand button: a left title and subtitle, a
 * right title, a click action and a disabled flag.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The JSON keys differ from the property names: "subtitle2" fills rightTitle, and leftSubtitle
 * accepts either "subtitle" or "subtitle1"; any missing key leaves its property null.
 */
data class CartButtonRightButtonData(
        @SerializedName("title")
        @Expose
        val leftTitle: TextData? = null,
        @SerializedName(value = "subtitle", alternate = ["subtitle1"])
        @Expose
        val leftSubtitle: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        val rightTitle: TextData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("is_disabled")
        @Expose
        val isDisabled: Boolean? = null
) : BaseTrackingData(), Serializable
