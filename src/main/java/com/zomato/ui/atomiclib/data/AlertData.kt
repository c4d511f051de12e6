/*
 * Holds an alert's JSON as Gson fills it. Each field's key is in its @SerializedName, and @Expose
 * marks it for Gson setups that read only exposed fields. Every server field is nullable and
 * starts null, so a missing key leaves null. The nested AlertBottomContainer is Serializable as
 * well, so it can travel with the alert.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A server-driven alert dialog ("custom_alert" action): header, title, message and image, up to
 * three buttons, an optional auto dismiss and an overlay animation, with its tracking (impression on
 * show, events on dismiss). Subclasses add fields of their own popups. The two selection flags are set on the client when a button is tapped.
 */
open class AlertData : BaseTrackingData(), Serializable {

    /**
     * The JSON key "id" fills alertId; the Kotlin name differs from the key.
     */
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

    /**
     * The positive, negative and neutral buttons are full ButtonData, so each carries its own look
     * and action.
     */
    @SerializedName("positive_action")
    @Expose
    var positiveAction: ButtonData? = null

    @SerializedName("negative_action")
    @Expose
    var negativeAction: ButtonData? = null

    @SerializedName("neutral_action")
    @Expose
    var neutralAction: ButtonData? = null

    /**
     * dismissAlertAction is a ButtonData, while dismissAction just below is a bare ActionItemData.
     */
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

    /**
     * A nullable Boolean lets a reader tell a missing key (null) apart from an explicit false.
     */
    @SerializedName("should_show_cross_button")
    @Expose
    var shouldShowCrossButton: Boolean? = null

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("bg_image")
    @Expose
    var bgImage: ImageData? = null

    @SerializedName("full_image")
    @Expose
    var fullImage: ImageData? = null

    @SerializedName("full_bg_image")
    @Expose
    var fullBgImage: ImageData? = null

    @SerializedName("message_left_image")
    @Expose
    var messageLeftImage: ImageData? = null

    @SerializedName("is_blocking")
    @Expose
    var isBlocking: Boolean? = null

    @SerializedName("cancellable_on_outside_touch")
    @Expose
    var cancellableOnOutsideTouch: Boolean? = null

    @SerializedName("dim_amount")
    @Expose
    var dimAmount: Double? = null

    /**
     * The hide_separator and separatorN_visibility flags are separate keys and both may arrive;
     * this class does not reconcile them.
     */
    @SerializedName("hide_separator1")
    @Expose
    var hideSeparator1: Boolean? = null

    @SerializedName("hide_separator2")
    @Expose
    var hideSeparator2: Boolean? = null

    @SerializedName("hide_separator3")
    @Expose
    var hideSeparator3: Boolean? = null

    @SerializedName("separator1_visibility")
    @Expose
    var separator1Visibility: Boolean? = null

    @SerializedName("separator2_visibility")
    @Expose
    var separator2Visibility: Boolean? = null

    @SerializedName("separator3_visibility")
    @Expose
    var separator3Visibility: Boolean? = null

    /**
     * Only the first separator has a colour and a gradient of its own; the second and third have
     * only their visibility flags.
     */
    @SerializedName("separator1_color")
    @Expose
    var separator1ColorData: ColorData? = null

    @SerializedName("separator1_gradient")
    @Expose
    var separator1GradientColorData: GradientColorData? = null

    /**
     * The strip's title and colour come from its own nested JSON object under "bottom_container".
     */
    @SerializedName("bottom_container")
    @Expose
    var bottomContainer: AlertBottomContainer? = null

    /**
     * Unlike the fields above, this flag has no Gson annotations and starts false rather than
     * null.
     */
    var isPositiveSelected: Boolean = false

    /**
     * This flag starts false and is kept apart from isPositiveSelected; nothing here stops both
     * from being true.
     */
    var isNegativeSelected: Boolean = false

    /**
     * The strip under the buttons: a title on a background colour whose bottom corners follow the
     * card's.
     */
    data class AlertBottomContainer(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
    ) : Serializable
}
