/*
 * Gson-mapped top-right title together with its click action, extending BaseTrackingData so the
 * same object also carries tracking data.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class TopRightTextContainer(
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
