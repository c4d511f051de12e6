/*
 * Maps one side-bar entry from JSON: a title, an optional tag, an icon and its click action, plus
 * the tracking data it inherits.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * No parameter has a default, so Kotlin code that builds one must pass all four, even as null.
 */
data class SideBarItem(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("tag")
    val tag: TagData?,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?,

    @Expose
    @SerializedName("icon")
    val iconData: IconData?

) : BaseTrackingData()
