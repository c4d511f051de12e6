package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import java.io.Serializable

/**
 * The microphone of a search bar: whether it shows, its colour and what a tap on it does.
 */
data class MicData(
    @SerializedName("show_mic") @Expose
    val showMic: Boolean? = null,
    @SerializedName("color") @Expose
    val colorData: ColorData? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,
) : AccessibleItem, Serializable
