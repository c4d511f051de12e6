/*
 * Holds the optional icon, title, background and border colors, corner radius and click action of
 * an icon-and-text container; Gson reads each field from JSON under its serialized name, and
 * @Expose keeps it included even when Gson skips unannotated fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every constructor parameter defaults to null, so a missing JSON key leaves its field null; the
 * supertypes let an instance be used wherever BaseTrackingData or UniversalRvData is expected.
 */
data class IconTextContainer(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
) : BaseTrackingData(), UniversalRvData
