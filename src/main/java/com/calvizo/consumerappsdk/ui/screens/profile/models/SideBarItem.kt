/*
 * Models one side bar row read by Gson, holding text, tag and icons along with both a deeplink
 * string and a click action.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Deeplink, iconData and rightIcon default to null, so code can leave them out. As a Serializable
 * object, Java serialization of an item also covers its field objects. The right icon uses
 * IconDataV2 rather than IconData.
 */
data class SideBarItem(

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("tag")
    @Expose
    val tag: TagData?,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,


    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,

    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconDataV2? = null,

    ) : BaseTrackingData(), Serializable
