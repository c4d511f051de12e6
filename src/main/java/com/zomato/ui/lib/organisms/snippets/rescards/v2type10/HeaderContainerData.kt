/*
 * Gson model for a card header holding title text, a gradient, a click action and a border, each
 * read from the JSON key shown. It inherits tracking data from BaseTrackingData and is
 * Serializable, so Java serialization succeeds only if every non-null field value is serializable
 * too.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.interfaces.HasBorder
import com.zomato.ui.lib.data.SnippetData

import java.io.Serializable

/**
 * gradientColorData and border are var, so they can be replaced after parsing, while the title and
 * click action stay fixed.
 */
data class HeaderContainerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("gradient") @Expose override var gradientColorData: GradientColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("border") @Expose override var border: Border? = null
) : BaseTrackingData(), Serializable, HasRightImage, SnippetData, HasBorder
