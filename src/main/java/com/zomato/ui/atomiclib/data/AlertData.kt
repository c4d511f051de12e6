package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A server-driven alert dialog ("custom_alert" action): header, title, message and image, up to
 * three buttons, an optional auto dismiss and an overlay animation. Subclasses add fields of their
 * own popups. The two selection flags are set on the client when a button is tapped.
 */
open class AlertData : Serializable {

    @SerializedName("id")
    @Expose
    var alertId: String? = null

    @SerializedName("header")
    @Expose
    var header: TextData? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("message")
    @Expose
    var message: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null

    @SerializedName("image")
    @Expose
    var image: ImageData? = null

    @SerializedName("tag")
    @Expose
    var tagData: TagData? = null

    @SerializedName("positive_action")
    @Expose
    var positiveAction: ButtonData? = null

    @SerializedName("negative_action")
    @Expose
    var negativeAction: ButtonData? = null

    @SerializedName("neutral_action")
    @Expose
    var neutralAction: ButtonData? = null

    @SerializedName("dismiss_alert_action")
    @Expose
    var dismissAlertAction: ButtonData? = null

    @SerializedName("dismiss_action")
    @Expose
    var dismissAction: ActionItemData? = null

    @SerializedName("auto_dismiss_data")
    @Expose
    var autoDismissData: AutoDismissData? = null

    @SerializedName("overlay_animation")
    @Expose
    var overlayAnimation: AnimationData? = null

    @SerializedName("should_show_cross_button")
    @Expose
    var shouldShowCrossButton: Boolean? = null

    var isPositiveSelected: Boolean = false

    var isNegativeSelected: Boolean = false
}
