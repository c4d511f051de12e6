/*
 * Holds the content and styling of a custom alert popup, read by Gson from JSON and usable as an
 * UniversalRvData item with tracking data. Only properties annotated with @SerializedName name a
 * JSON key. The rest, such as trackingHashMap, popupPriority and showingPopupId, have no key
 * declared here. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and keys missing from the JSON keep the defaults shown.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every property is a var and belongs to the data-class equals and hashCode, so changing one after
 * the object is a hash key alters its hash. Each instance gets its own trackingHashMap. copy()
 * passes the same map reference to the copy.
 */
data class CustomAlertPopupData(
    @Expose @SerializedName("title") var title : TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle : TextData? = null,
    @Expose @SerializedName("subtitle2") var subtitle2 : TextData? = null,
    @Expose @SerializedName("subtitle3") var subtitle3 : TextData? = null,
    @Expose @SerializedName("image") var imageData : ImageData? = null,
    @Expose @SerializedName("action_button") var actionButton : ButtonData? = null,
    @Expose @SerializedName("button") var button : ButtonData? = null,
    @Expose @SerializedName("tag") var tag : TagData? = null,
    var defaultTitleFontType: Int? = 38,
    @Expose @SerializedName("auto_dismiss_time") var autoDismissTime: Int = 0,
    var overlayConfettiAnimation: AnimationData? = null,
    var shouldAddCustomSubtitlePadding: Boolean? = false,
    var showingPopupId:String? = null,
    var offerUnlockPopupType:String? =null,
    var popupPriority: Int? = null,
    @Expose @SerializedName("header") var header: TextData? = null,
    var trackingHashMap: HashMap<String, String> = HashMap(),
    @Expose @SerializedName("should_show_cross_button") var shouldShowCrossButton: Boolean? = null,
    var shouldShowSeparator1: Boolean? = null,
    @Expose @SerializedName("separator1_color") var separator1ColorData: ColorData? = null,
    @Expose @SerializedName("separator1_gradient") var separator1GradientColorData: GradientColorData? = null,
    @Expose @SerializedName("dim_amount") var dimAmount: Double? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_image") var bgImage: ImageData? = null,
    var imageTopData: ImageData? = null,
) : BaseTrackingData(), Serializable, UniversalRvData
