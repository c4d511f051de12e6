/*
 * Gson model of a single cart promo strip entry, mapped from the JSON keys named in the
 * annotations. It holds a title, a subtitle read from "subtitle1", a right tag, a left icon, a
 * button, and plain string state and coupon code values.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * All properties are read-only and default to null, so keys missing from the JSON stay null. The
 * click action also serves as the AccessibleItem property.
 */
data class CartPromoStripItemData(
    /* Serialized Members */
    @SerializedName("title")
    @Expose
    val title: ZTextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: ZTextData? = null,
    @SerializedName("right_tag")
    @Expose
    val rightTag: TagData? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: ZIconData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("state")
    @Expose
    val state: String? = null,
    @SerializedName("coupon_code")
    @Expose
    val couponCode: String? = null,

    /* Interface Fields */
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,


): Serializable, AccessibleItem
