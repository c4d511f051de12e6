/*
 * Describes a header's title, trailing label, gradient background, right icon and click action,
 * which Gson reads from the keys in @SerializedName; the class is also a BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Only bgGradient is a var, so it alone can be replaced after parsing; every property defaults to
 * null when its key is absent.
 */
data class HeaderData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("title_trailing_label")
    @Expose
    val titleTrailingLabel: TextData? = null,
    @SerializedName("gradient")
    @Expose
    var bgGradient: GradientColorData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
