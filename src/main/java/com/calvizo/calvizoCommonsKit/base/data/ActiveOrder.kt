/*
 * Gson-mapped row model that adapters can hold as UniversalRvData. It also inherits tracking
 * fields from BaseTrackingData, and every key it reads is optional.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ActiveOrder(
        @SerializedName("order_details") @Expose val orderDetails: OrderDetails? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
        @SerializedName("header_title") @Expose val headerTitle: TextData? = null,
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("left_icon") @Expose var leftIcon: IconData? = null,
        @SerializedName("right_items") @Expose var rightItems: List<ImageTextTagSnippetData>? = null,
        var showSeparator: Boolean? = null
) : BaseTrackingData(), UniversalRvData {
    var networkData: Any? = null
}
