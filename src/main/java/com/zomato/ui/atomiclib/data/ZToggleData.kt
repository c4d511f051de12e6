/*
 * Gson-mapped, Serializable model for a toggle with a title, a subtitle, a selected state and a
 * click action.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * isSelected is the only mutable field, so the toggle state can be changed in place;
 * isActionDisabled is an Int, not a Boolean.
 */
data class ZToggleData(
    @SerializedName("title") @Expose
    val toggleTitle: TextData?,
    @SerializedName("subtitle") @Expose
    val toggleSubTitle: TextData?,
    @SerializedName("is_selected") @Expose
    var isSelected: Boolean?,
    @SerializedName("is_action_disabled") @Expose
    val isActionDisabled: Int?,
    @SerializedName("click_action") @Expose
    val clickAction: ActionItemData?
) : Serializable
