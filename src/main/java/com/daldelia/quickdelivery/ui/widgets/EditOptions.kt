/*
 * Gson model for an edit option: image, bottom title, click action and a fractional visible-card
 * count, each null when its JSON key is missing.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * clickAction is the override that AccessibleItem requires, so callers holding an AccessibleItem
 * reach this action.
 */
data class EditOptions(
    @SerializedName("image") @Expose
    val imageData: ImageData? = null,
    @SerializedName("bottom_title") @Expose
    val bottomTitle: TextData? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("visible_cards") @Expose
    val visibleCards: Float? = null
): Serializable, AccessibleItem
