/*
 * Gson-mapped settings for animating a tag, where several JSON keys differ from the property
 * names: "gap" fills the initial delay, "action" the end action, and "expanded_title" the expanded
 * text.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every field is nullable and defaults to null, so a missing key leaves that setting unset.
 */
data class TagAnimationData(
    @SerializedName("count") @Expose var count: Long? = null,
    @SerializedName("gap") @Expose var initialAnimationDelay: Long? = null,
    @SerializedName("title") @Expose var tagText: TextData? = null,
    @SerializedName("duration_per_step") @Expose var durationPerStep: Long? = null,
    @SerializedName("animate") @Expose var shouldAnimate: Boolean? = null,
    @SerializedName("repeat") @Expose var shouldRepeat: Boolean? = null,
    @SerializedName("action") @Expose val animationEndAction: ActionItemData? = null,
    @SerializedName("expanded_title") @Expose val expandedText: TextData? = null
) : BaseTrackingData()
