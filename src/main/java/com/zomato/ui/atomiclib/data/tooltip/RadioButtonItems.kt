/*
 * Describes one radio option as Gson reads it from JSON: title text, id, selected flag, click
 * action and an optional checkbox button. It carries tracking fields from BaseTrackingData and is
 * Serializable. Only clickAction is a var, so it is the one field that can be replaced after
 * parsing.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class RadioButtonItems(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("is_selected")
    @Expose
    val isSelected: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,
    @SerializedName("checkbox")
    @Expose
    val checkBox: ButtonData? = null
) : BaseTrackingData(), Serializable
