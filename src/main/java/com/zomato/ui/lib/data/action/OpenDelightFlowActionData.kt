/*
 * Gson-mapped action payload holding an optional title, header, background image and colour, a
 * delay value and a follow-up action item. Every field defaults to null, so any key missing from
 * the JSON stays null and readers must handle each one being absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The class both extends BaseTrackingData and implements ActionData, so one instance can be passed
 * wherever either type is expected.
 */
data class OpenDelightFlowActionData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("header")
    val headerData: DelightFlowHeader? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("action_delay_time")
    val actionDelayTime: Long? = null,
    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null
) : BaseTrackingData(), ActionData
