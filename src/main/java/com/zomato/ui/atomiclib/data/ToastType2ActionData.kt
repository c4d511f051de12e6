/*
 * Holds a toast's payload of texts, a button, two icons, an image, a border and a click action,
 * which Gson fills from JSON through the serialized names. Extending BaseTrackingData and
 * implementing ActionData and BgColorHolder (whose bgColor it overrides) lets it travel as an
 * action payload.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ToastType2ActionData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("ttl")
    val ttl: String? = null,
    @Expose
    @SerializedName("position")
    val position:String ?= null,
    @Expose
    @SerializedName("icon2")
    val iconData2: IconData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("underlined_text")
    val underlinedText: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("context")
    var context: Int = 0,
    @Expose
    @SerializedName("border")
    val border: Border? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    @Expose
    @SerializedName("max_impression_count")
    val maxImpressionCount: Int? = null,
    var impressionsTillNow: Int ? = 0
) : BaseTrackingData(), ActionData, BgColorHolder
