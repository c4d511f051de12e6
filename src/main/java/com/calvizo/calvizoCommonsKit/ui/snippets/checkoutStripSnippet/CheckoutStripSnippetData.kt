/*
 * Holds a checkout strip snippet's payment and checkout sections as read from JSON under the Gson
 * field names, and turns them into the model a GenericCartButton consumes. toGenericCartButtonData
 * starts from a fresh GenericCartButtonData and fills the payment part, then the checkout part,
 * each only when its section is present. A null section leaves that part of the button data at its
 * defaults. The snippet-level showFullCheckoutCta flag takes part in the payment mapping, so the
 * sections are not read in isolation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.customviews.GenericCartButton
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class CheckoutStripSnippetData(
        @SerializedName("payment_section") @Expose
        var paymentSection: PaymentSectionData? = null,
        @SerializedName("checkout_section") @Expose
        var checkoutSection: CheckoutSectionData? = null,
        @SerializedName("elevation") @Expose
        val elevation: Float? = null,
        @SerializedName("bg_gradient") @Expose
        val bgGradient: GradientColorData? = null,
        @SerializedName("bg_color") @Expose
        val bgColor: ColorData? = null,
        @SerializedName("show_full_checkout_cta") @Expose
        val showFullCheckoutCta: Boolean? = null,
) : BaseSnippetData(), UniversalRvData {
    /**
     * Builds a new object on each call and only reads the sections. The context is used solely to
     * resolve the payment text color.
     */
    fun toGenericCartButtonData(context: Context): GenericCartButton.GenericCartButtonData {
        val genericCartButtonData = GenericCartButton.GenericCartButtonData()
        paymentSection?.let {
            // For the text color, a resolved color of 0x80FF5722 is masked to 0xFF5722 and
            // formatted as "#FF5722". If no color resolves, textColor stays null.
            genericCartButtonData.paymentData = GenericCartButton.GenericPaymentData(
                    imageUrl = it.image?.url,
                    title = it.title?.text,
                    subtitle1 = it.subtitle1?.text,
                    subtitle2 = it.subtitle2?.text,
                    rightSubtitle = it.rightSubtitle2?.text,
                    // Resolved color as an RGB hex string without alpha
                    textColor = ColorUtils.resolveColorOrDefault(context, it.rightSubtitle2?.color, null)?.let { color ->
                        String.format("#%06X", color and 0xFFFFFF)
                    },
                    enabled = it.showDefaultPayment,
                    data = it.clickAction
            )
            // A null showLoader counts the same as false, so the payment part is disabled only
            // when the flag is explicitly true.
            genericCartButtonData.paymentDisabled = it.showLoader == true
            // Clickability depends only on whether an action exists, not on its contents.
            genericCartButtonData.paymentClickable = it.clickAction != null
            // A non-null showFullCheckoutCta decides on its own, even when it is false. For
            // example, showFullCheckoutCta=false with shouldHide=true gives paymentHidden=false.
            // Only when showFullCheckoutCta is null does shouldHide apply, and then null counts as
            // false.
            genericCartButtonData.paymentHidden = showFullCheckoutCta ?: (it.shouldHide == true)
        }


        checkoutSection?.let {
            genericCartButtonData.checkoutData = GenericCartButton.GenericCheckoutData(
                    title = it.title?.text,
                    subtitle = it.subtitle?.text,
                    actionText = it.rightTitle?.text,
                    actionSubtitle = it.rightSubtitle?.text,
                    subtitle2 = it.subtitle2?.text,
                    data = it.clickAction,
                    arrowEnabled = it.showRightTextSuffixIcon
            )
            // Checkout stays disabled unless isEnabled is explicitly true, so an omitted flag
            // disables it.
            genericCartButtonData.checkoutEnabled = it.isEnabled == true
            // The border flag comes from is3dEnabled, again treating null as false.
            genericCartButtonData.hasBorder = it.is3dEnabled == true
            val originalAction = it.clickAction
            genericCartButtonData.checkoutLoading = it.showLoader == true
            // The default gravity is overwritten only when one is supplied, so a null gravity
            // keeps the default.
            it.gravity?.let { gravity -> genericCartButtonData.checkoutActionGravity = gravity }
        }

        return genericCartButtonData
    }

    /**
     * Payment fields as sent by the server. showLoader and shouldHide are only compared with true,
     * so null and false lead to the same result.
     */
    data class PaymentSectionData(
            @SerializedName("image") @Expose
            var image: ImageData? = null,
            @SerializedName("title") @Expose
            var title: TextData? = null,
            @SerializedName("subtitle1") @Expose
            var subtitle1: TextData? = null,
            @SerializedName("subtitle2") @Expose
            var subtitle2: TextData? = null,
            @SerializedName("right_subtitle2") @Expose
            var rightSubtitle2: TextData? = null,
            @SerializedName("show_default_payment") @Expose
            var showDefaultPayment: Boolean? = null,
            @SerializedName("show_loader") @Expose
            var showLoader: Boolean? = false,
            @SerializedName("should_hide") @Expose
            var shouldHide: Boolean? = false,
            @SerializedName("click_action") @Expose
            var clickAction: ActionItemData? = null,
    ) : Serializable

    /**
     * Checkout fields as sent by the server. Most of the text fields are passed on as their plain
     * text only, without their other text attributes.
     */
    data class CheckoutSectionData(
            @SerializedName("title") @Expose
            var title: TextData? = null,
            @SerializedName("subtitle") @Expose
            var subtitle: TextData? = null,
            @SerializedName("subtitle2") @Expose
            var subtitle2: TextData? = null,
            @SerializedName("right_title") @Expose
            var rightTitle: TextData? = null,
            @SerializedName("right_subtitle") @Expose
            var rightSubtitle: TextData? = null,
            @SerializedName("is_enabled") @Expose
            var isEnabled: Boolean? = null,
            @SerializedName("show_loader") @Expose
            var showLoader: Boolean? = null,
            @SerializedName("gravity") @Expose
            var gravity: Int? = null,
            @SerializedName("show_right_text_suffix_icon") @Expose
            var showRightTextSuffixIcon: Boolean? = null,
            @SerializedName("click_action") @Expose
            var clickAction: ActionItemData? = null,
            @SerializedName("is_3d_enabled") @Expose
            var is3dEnabled: Boolean? = null,
            @SerializedName("should_hide") @Expose
            var shouldHide: Boolean? = null,
    ) : Serializable
}
