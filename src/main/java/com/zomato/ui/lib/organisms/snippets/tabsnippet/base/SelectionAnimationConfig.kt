/*
 * Gson-mapped config with one optional flag read from "should_enable_back_button_flow", extending
 * BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The flag stays null when the key is absent from the JSON.
 */
data class SelectionAnimationConfig(
    @SerializedName("should_enable_back_button_flow")
    @Expose
    val shouldEnableBackButtonFlow: Boolean? = null
) : BaseTrackingData()
