/*
 * Models a cart button payload that Gson reads from JSON. Each property is tied to its JSON key by
 * @SerializedName and marked @Expose, so a Gson instance limited to exposed fields still reads it.
 * The outer class holds the right button, message, confirmation, payment method, tooltip,
 * separator and sticky footer parts. The two nested classes describe one footer row and the
 * tooltip box. Every property is nullable, so callers must treat a missing key as null.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.NativeActionData
import java.io.Serializable

/**
 * Extending BaseSnippetData lets this payload be handled as a snippet. Only paymentMethodButton is
 * a var, so it alone can be replaced after the object is built. The Kotlin defaults (null, or
 * false for shouldIgnoreDescriptionConfig) apply when code calls the constructor and leaves those
 * arguments out.
 */
open class CartButtonNetworkData(
    @SerializedName("right_button") @Expose val rightButtonData: CartButtonRightButtonData? = null,
    @SerializedName("message_container") @Expose val messageContainer: CartButtonMessageContainer? = null,
    @SerializedName("confirmation_data") @Expose val confirmationData: CartButtonConfirmationData? = null,

    @SerializedName("should_hide_left_view") @Expose val shouldHideLeftView: Boolean? = null,

    @SerializedName("should_ignore_description_config") @Expose val shouldIgnoreDescriptionConfig: Boolean? = false,

    @SerializedName("is_icon_continuous") @Expose val isIconContinuous: Boolean? = null,
    @SerializedName("should_add_animation") @Expose val shouldAddAnimation: Boolean? = null,

    @SerializedName("additional_params") @Expose val additionalParams: Map<String, String>? = null,

    @SerializedName("payment_method_button")
    @Expose
    var paymentMethodButton: PaymentMethodButton? = null,
    @SerializedName("tooltip_container") @Expose val tooltipContainerData: TooltipContainerData? = null,

    @SerializedName("sticky_footer_view")
    @Expose
    val stickyFooterItems: List<StickyFooterDataItem>? = null,

    @SerializedName("separator")
    @Expose
    val separatorData: SnippetConfigSeparator? = null,

    @SerializedName("prioritise_checkout_data") @Expose val prioritiseCheckoutData: Boolean? = null

) : BaseSnippetData() {

    /**
     * One entry of stickyFooterItems, with both clickAction and nativeActionData slots for its
     * actions. Extending BaseTrackingData lets each row carry tracking fields. As a data class,
     * its equals and copy use all ten properties.
     */
    data class StickyFooterDataItem(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
        @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null,
        @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
        @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
        @SerializedName("native_action") @Expose val nativeActionData: NativeActionData? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null
    ) : BaseTrackingData()

    /**
     * titleData is an override, so the title is how this type fulfils HasRightImage. Serializable
     * allows Java serialization of the tooltip data.
     */
    data class TooltipContainerData(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
        @SerializedName("border") @Expose val borderData: Border? = null
    ) : HasRightImage, Serializable
}
