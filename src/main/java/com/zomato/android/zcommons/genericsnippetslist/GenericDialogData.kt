/*
 * Holds the settings for a dialog built from a list of snippet responses, read from JSON through
 * Gson's SerializedName keys: the snippets, an optional footer, a background colour, a height
 * ratio, side padding and whether a tap outside dismisses it. It extends BaseTrackingData and is
 * Serializable, so it can be put into an Intent or Bundle extra.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, except cancellableOnOutsideTouch, which
 * defaults to false.
 */
data class GenericDialogData(
    @SerializedName("snippets")
    @Expose
    val items: List<SnippetResponseData>? = null,

    @SerializedName("should_dismiss_on_tap")
    @Expose
    val cancellableOnOutsideTouch: Boolean? = false,

    @SerializedName("footer")
    @Expose
    val footer: BottomStickySnippetData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("height_ratio")
    @Expose
    val dialogHeightRatio: Float? = null,

    @SerializedName("side_padding")
    @Expose
    val sidePadding: Int? = null

) : BaseTrackingData(), Serializable
