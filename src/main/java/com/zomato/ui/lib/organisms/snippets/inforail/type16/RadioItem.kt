/*
 * Holds one option of a radio dropdown as read by Gson from the snake_case keys named here. Every
 * field defaults to null, so a missing key leaves it null. isSelected and isDisabled are var, so
 * they can be changed on the item after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class RadioItem(
    @SerializedName("identifier")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,
    @SerializedName("is_inactive")
    @Expose
    var isDisabled: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable, AccessibleItem
