/*
 * Holds a small toast payload of a title, a background color and a ttl string, which Gson reads
 * from JSON under the serialized names.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every field defaults to null, and bgColor overrides the BgColorHolder property.
 */
data class ToastType3ActionData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("ttl")
    val ttl: String? = null,
) : BaseTrackingData(), ActionData, BgColorHolder
