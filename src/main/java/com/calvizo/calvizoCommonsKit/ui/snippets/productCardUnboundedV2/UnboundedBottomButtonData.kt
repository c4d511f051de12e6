/*
 * Gson model for the card's bottom button, holding the title, right icon, background config and
 * click action. Every field is nullable, so keys missing from the JSON leave fields null. @Expose
 * keeps each field included when Gson is set to require that annotation. clickAction fulfils
 * AccessibleItem.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class UnboundedBottomButtonData(
    @SerializedName("title")
    @Expose
    val text: TextData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconDataV2? = null,

    @SerializedName("bg_config")
    @Expose
    var bgConfig: BgConfig? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    ) : Serializable, AccessibleItem
