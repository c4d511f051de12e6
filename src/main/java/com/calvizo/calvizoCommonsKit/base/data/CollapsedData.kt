/*
 * Carries display settings for a collapsed element, parsed by Gson from the matching JSON keys;
 * every field is nullable and defaults to null, so an absent key stays null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.lib.data.video.DimenRatioData
import java.io.Serializable

/**
 * clickAction is marked override because AccessibleItem declares it, so code that holds this only
 * as an AccessibleItem reads the same action.
 */
data class CollapsedData(
    @SerializedName("auto_dismiss_time") @Expose val autoDismissTime: Int? = null,
    @SerializedName("is_dismissable") @Expose val isDismissable: Boolean? = null,
    @SerializedName("position") @Expose val position: String? = null,
    @SerializedName("dismiss_icon") @Expose val dismissIcon: IconData? = null,
    @SerializedName("expand_icon") @Expose val expandIcon: IconData? = null,
    @SerializedName("dimen_ratio") @Expose val dimenRatio: DimenRatioData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
) : Serializable,
    AccessibleItem
