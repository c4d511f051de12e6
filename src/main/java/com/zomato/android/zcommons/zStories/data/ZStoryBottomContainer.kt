/*
 * Describes the bottom strip of a story: title, alternate title, icon and click action, with
 * tracking data from BaseTrackingData.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists. clickAction overrides
 * AccessibleItem's member.
 */
data class ZStoryBottomContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("alt_title") @Expose val altTitle: TextData? = null,
        @SerializedName("icon") @Expose val icon: IconData? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable, AccessibleItem
