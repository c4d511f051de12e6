/*
 * Gson model of a generic listing API reply: header, bottom button or button container, snippet
 * results, a nested response model, blocker items and display flags. It extends BaseTrackingData
 * for tracking fields and implements BgColorHolder for the page background.
 */
package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class GenericListingResponse(
    @SerializedName("header_data")
    @Expose
    val headerTitle: HeaderData?,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,
    @SerializedName("bottom_button_container")
    @Expose
    val bottomButtonContainer: BottomButtonContainer?,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>?,
    @SerializedName("response")
    @Expose
    val genericListingResponseData: GenericListingResponseModel?,
    @SerializedName("blocker_items")
    @Expose
    val blockerItems: List<BlockerItemData>? = null,
    @SerializedName("use_staggered")
    @Expose
    val useStaggered: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("should_ignore_empty_snippet")
    @Expose
    val shouldIgnoreEmptySnippet: Boolean? = null
) : BaseTrackingData(), BgColorHolder
