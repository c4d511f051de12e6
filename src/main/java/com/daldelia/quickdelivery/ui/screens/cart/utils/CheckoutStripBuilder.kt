/*
 * Builds the cart page's checkout strip snippet from a cart response. It looks up the payment
 * instrument for the normalized cart type and works out the checkout-button texts. It then picks a
 * CheckoutState from a fixed priority chain and attaches view and click tracking maps. All of this
 * is wrapped, together with a default CheckoutStripSnippetData, in a CwBaseSnippetModel. Unless
 * the response is cached, the chosen state then routes to a helper that overwrites the strip's
 * checkout and payment sections in place: updateStripSections for enabled or disabled checkout,
 * and setStripWithAction or setDisabledStrip for the login, address and payment prompts.
 */
package com.daldelia.quickdelivery.ui.screens.cart.utils

import android.view.Gravity
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.LoginData
import com.calvizo.calvizoCommonsKit.cart.models.CartState
import com.calvizo.calvizoCommonsKit.cart.models.CheckoutState
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.GenericCartButton
import com.calvizo.calvizoCommonsKit.ui.interaction.models.SelectAddressData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.PayStripInformation
import com.daldelia.quickdelivery.ui.widgets.BType115Data
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.paymentkit.basePaymentHelper.PaymentMethodMapper

/**
 * Holds no state of its own; each method either builds a new model or mutates the
 * CheckoutStripSnippetData passed to it.
 */
object CheckoutStripBuilder {

    /**
     * Creates the [CwBaseSnippetModel] for the checkout strip.
     *
     * @param cartResponse The cart data fetched from the server.
     * @param shouldCheckInstrument A flag indicating if the instrument should be validated.
     * @param isPaymentCheckEnabled A flag to enable/disable payment checks.
     * @param isCheckoutEnabled Passed on to the strip sections as their loader state.
     * @return The checkout strip snippet model.
     */
    fun createCheckoutStrip(
        cartResponse: CartResponse,
        shouldCheckInstrument: Boolean,
        isPaymentCheckEnabled: Boolean,
        isCheckoutEnabled: Boolean,
    ): CwBaseSnippetModel {

        // The instrument is keyed by the normalized cart type, so raw cart types that normalize to
        // the same value read the same instrument.
        val normalizedCartType = CartUtils.normalizeCartType(cartResponse.cartType)
        // A null instrument here makes isInstrumentUnavailable true further down and leaves the
        // payment section without details.
        val paymentInstrument = CartDataProvider.getPaymentInstrument(normalizedCartType)

        // --- Determine Checkout Button Data (Top Section) ---
        val cartData = cartResponse.cartData
        val cartAmount = cartResponse.cartAmount
        // The server title wins. Only when it is missing, the host app is BISTRO and an amount is
        // present does the title fall back to the amount formatted as rupees; every other case
        // yields null.
        val title =
            cartData?.checkoutStripData?.checkoutSection?.title?.text ?: when {
                cartAmount != null && HostAppUtils.getAppType() == HostAppType.BISTRO -> {
                    with(PaymentRequestUtils) { cartAmount.toFloat().formatRupees() }
                }

                else -> null
            }
        // Same precedence as the title: the server subtitle, then the total label on BISTRO only,
        // otherwise null.
        val subtitle =
            cartData?.checkoutStripData?.checkoutSection?.subtitle?.text ?: when {
                HostAppUtils.getAppType() == HostAppType.BISTRO -> {
                    ResourceUtils.getString(R.string.qd_total_text)
                }

                else -> null
            }
        // Never null, because the place-order string is the fallback when the server sends no
        // rightTitle.
        val actionText =
            cartData?.checkoutStripData?.checkoutSection?.rightTitle?.text
                ?: ResourceUtils.getString(R.string.qd_place_order_text)
        // An action subtitle exists only when cartData.checkoutButtonSubTitle is set. In that case
        // the server subtitle2 takes precedence over it, so a server subtitle2 is dropped whenever
        // checkoutButtonSubTitle is null.
        val actionSubtitle =
            if (cartData?.checkoutButtonSubTitle != null) {
                cartData.checkoutStripData
                    ?.checkoutSection
                    ?.subtitle2
                    ?.text
                    ?: cartData.checkoutButtonSubTitle
            } else {
                null
            }
        // extraEnabled falls back to true when the server sends no is3dEnabled flag.
        val checkoutButtonData =
            GenericCartButton.GenericCheckoutData(
                title = title,
                subtitle = subtitle,
                actionText = actionText,
                actionSubtitle = actionSubtitle,
                extraEnabled =
                    cartData?.checkoutStripData?.checkoutSection?.is3dEnabled
                        ?: true,
            )

        // --- Determine CheckoutState ---
        val checkoutState =
            when {
                // Branch order is the priority: missing cart data disables checkout before login
                // is checked, and login is checked before the address.
                cartData == null -> {
                    CheckoutState.CHECKOUT_DISABLED
                }

                // Whenever NetworkHelper.isQuickDeliveryEnabled is false, the state is LOGIN,
                // whatever the address or shipments are.
                !NetworkHelper.isQuickDeliveryEnabled -> {
                    CheckoutState.LOGIN
                }

                // Only an explicit shouldConsumeAddress of false skips the address prompt; true
                // and null both ask for an address when none is set.
                cartData.address == null && (cartData.shouldConsumeAddress != false) -> {
                    CheckoutState.SELECT_ADDRESS
                }

                else -> {
                    // cartData is smart-cast to non-null in this branch, because the null case was
                    // handled first.
                    val isCartInvalid = cartResponse.cartState == CartState.invalid

                    val shipments = cartData.shipments
                    // Only an empty, non-null list counts as having no shipments; a null shipments
                    // list does not disable checkout on its own.
                    val noShipments = shipments?.isEmpty() == true
                    // Only the first shipment's serviceability is consulted; any later shipments
                    // are ignored here.
                    val shipment =
                        shipments?.let {
                            CommonUtils.getOrNull(0, it)
                        }

                    // A missing shipment, status or flag all count as not disabled, because only
                    // an explicit true matches.
                    val isCheckoutDisabled =
                        shipment
                            ?.serviceabilityStatus
                            ?.isCheckoutDisabled ==
                            true
                    // Looks at the first object of type 115. A missing object, or data that is not
                    // BType115Data, counts as not disabled.
                    val isShipmentDisabled =
                        cartResponse.objects
                            .find { it.type == 115 }
                            ?.data
                            ?.let { it as? BType115Data }
                            ?.isShipmentDisabled ?: false

                    // True when there is no instrument, when the caller forces the check, or when
                    // the instrument status is "0". shouldCheckInstrument alone marks even a valid
                    // instrument as unavailable.
                    val isInstrumentUnavailable =
                        paymentInstrument == null ||
                            shouldCheckInstrument ||
                            paymentInstrument.status == "0"

                    // --- Consolidate all disabling conditions into a single boolean ---
                    val isAnyAreaOfCheckoutDisabled =
                        isCheckoutDisabled ||
                            noShipments ||
                            isCartInvalid ||
                            isShipmentDisabled

                    // --- Apply the disabling logic ---
                    when {
                        // Example: with payment check on, an invalid cart and no instrument, this
                        // branch gives CHECKOUT_DISABLED_WITH_NO_INSTRUMENT. The same cart with
                        // the payment check off falls to CHECKOUT_DISABLED.
                        isPaymentCheckEnabled &&
                            isAnyAreaOfCheckoutDisabled &&
                            isInstrumentUnavailable -> {
                            CheckoutState.CHECKOUT_DISABLED_WITH_NO_INSTRUMENT
                        }

                        isAnyAreaOfCheckoutDisabled -> {
                            CheckoutState.CHECKOUT_DISABLED
                        }

                        // A null instrument counts as showDefaultPayment true. An unavailable
                        // instrument whose showDefaultPayment is false skips this branch and ends
                        // in PROCEED_TO_CHECKOUT.
                        isPaymentCheckEnabled &&
                            isInstrumentUnavailable &&
                            (paymentInstrument?.showDefaultPayment ?: true) -> {
                            CheckoutState.NO_PAYMENT_OPTION
                        }

                        else -> {
                            CheckoutState.PROCEED_TO_CHECKOUT
                        }
                    }
                }
            }

        // --- Assemble the pay strip information ---
        val payStripData =
            PayStripInformation(
                checkoutState = checkoutState,
                paymentInstrument = paymentInstrument,
                checkoutButtonInformation = checkoutButtonData,
            )
        // The view map always carries the event name. The state and button title are added only
        // for PROCEED_TO_CHECKOUT, and the title may be null.
        val trackingData =
            BaseTrackingData(
                viewTrackingDataWithEventName =
                    HashMap<String, Any?>().apply {
                        put("event_name", AnalyticsEvent.CartFooterStripShown.event)
                        if (payStripData.checkoutState == CheckoutState.PROCEED_TO_CHECKOUT) {
                            put("state", payStripData.checkoutState.name)
                            put(
                                "title",
                                payStripData.checkoutButtonInformation?.title,
                            )
                        }
                    },
                commonTrackingDataWithEventName =
                    HashMap<String, Any?>().apply {
                        // The click payload is stored under the PROCEED_TO_CHECKOUT key for every
                        // state, while click_source records the actual state name.
                        put(
                            "PROCEED_TO_CHECKOUT",
                            HashMap<String, Any?>().apply {
                                put(
                                    "event_name",
                                    AnalyticsEvent.CartFooterStripClicked.event,
                                )
                                put("click_source", payStripData.checkoutState.name)
                                if (payStripData.checkoutState ==
                                    CheckoutState.PROCEED_TO_CHECKOUT
                                ) {
                                    put(
                                        "selected_payment_method",
                                        payStripData.paymentInstrument?.paymentMethodType,
                                    )
                                    // Uses the last object whose data is BType115Data, whereas the
                                    // state check above used the first object of type 115, so the
                                    // two can read different objects.
                                    put(
                                        "selected_address",
                                        (
                                            cartResponse.objects
                                                ?.lastOrNull { it.data is BType115Data }
                                                ?.data as? BType115Data
                                        )?.subHeading?.text,
                                    )
                                }
                            },
                        )
                    },
            )

        // These are placeholder sections, both loading and with checkout enabled, on a white
        // background. For cached responses they are what gets returned, because the state branch
        // below is skipped.
        val snippetData =
            CheckoutStripSnippetData(
                paymentSection =
                    CheckoutStripSnippetData.PaymentSectionData(
                        showLoader = true,
                    ),
                checkoutSection =
                    CheckoutStripSnippetData.CheckoutSectionData(
                        isEnabled = true,
                        showLoader = true,
                        is3dEnabled = true,
                    ),
                bgGradient = cartData?.pageLevelComponentConfig?.checkoutStripConfig?.bgGradient,
                bgColor =
                    ColorData(
                        colorType = "white",
                        shade = "100",
                    ),
                showFullCheckoutCta = cartResponse.cartData?.checkoutStripData?.showFullCheckoutCta,
            )
        // The identification id is set after construction and applies to every state.
        snippetData.identificationData =
            IdentificationData("payment_strip", null)
        val model =
            CwBaseSnippetModel(
                type = "checkout_strip_snippet",
                data = snippetData,
                tracking = trackingData,
            )

        // Recovers the strip data from the model so that the helpers below mutate the same
        // instance the model holds.
        val stripData = model.data as? CheckoutStripSnippetData

        // Cached responses (isCached true) keep the loader defaults; responses with isCached false
        // or null get their sections rebuilt for the state.
        if (cartResponse.isCached != true) {
            when (checkoutState) {
                // The button stays clickable and opens payment selection. The loader follows
                // isCheckoutEnabled, and the payment section is hidden only when checkout is not
                // enabled.
                CheckoutState.NO_PAYMENT_OPTION -> {
                    stripData?.let {
                        setStripWithAction(
                            it,
                            ResourceUtils.getString(R.string.qd_select_payment_option_text),
                            CartActionFactory.openSelectPaymentPageAction(
                                cartResponse.cartData,
                                cartResponse.cartType,
                            ),
                            isCheckoutEnabled,
                            !isCheckoutEnabled,
                        )
                    }
                }

                // The address and login prompts rely on the default shouldHidePayment of true, so
                // the payment section is hidden for both.
                CheckoutState.SELECT_ADDRESS -> {
                    stripData?.let {
                        setStripWithAction(
                            stripData = it,
                            actionText =
                                ResourceUtils.getString(
                                    R.string.qd_choose_address_text,
                                ),
                            actionItemData =
                                ActionItemData(
                                    actionType = "select_address",
                                    actionData =
                                        SelectAddressData(
                                            addressSelectionSource = AddressSelectionType.SOURCE_CART,
                                        ),
                                ),
                            isEnabled = isCheckoutEnabled,
                        )
                    }
                }

                CheckoutState.LOGIN -> {
                    stripData?.let {
                        setStripWithAction(
                            stripData = it,
                            actionText = ResourceUtils.getString(R.string.qd_login_text),
                            actionItemData =
                                ActionItemData(
                                    actionData = LoginData(),
                                ),
                            isEnabled = isCheckoutEnabled,
                        )
                    }
                }

                // Reuses the full section rendering with isEnabled false, so a click triggers the
                // toast built from the disabled message instead of cart validation.
                CheckoutState.CHECKOUT_DISABLED -> {
                    val toastMessage = cartResponse.cartData?.disabledToastMessage
                    stripData?.let {
                        updateStripSections(
                            cartPageResponse = cartResponse,
                            stripData = it,
                            payStripInformation = payStripData,
                            isEnabled = false,
                            toastMessage = toastMessage,
                            showLoader = isCheckoutEnabled,
                        )
                    }
                }

                // Replaces both sections with a centered payment-option prompt whose click carries
                // the disabled toast, and hides the payment section when checkout is not enabled.
                CheckoutState.CHECKOUT_DISABLED_WITH_NO_INSTRUMENT -> {
                    stripData?.let {
                        setDisabledStrip(
                            it,
                            ResourceUtils.getString(R.string.qd_select_payment_option_text),
                            isEnabled = false,
                            actionItemData =
                                CartActionFactory.nullableToastAction(
                                    cartResponse.cartData?.disabledToastMessage,
                                ),
                            showLoader = isCheckoutEnabled,
                            shouldHidePayment = !isCheckoutEnabled,
                        )
                    }
                }

                // The only state whose click validates the cart, with the payment section filled
                // in from the instrument.
                CheckoutState.PROCEED_TO_CHECKOUT -> {
                    stripData?.let {
                        updateStripSections(
                            cartPageResponse = cartResponse,
                            stripData = it,
                            payStripInformation = payStripData,
                            isEnabled = true,
                            toastMessage = null,
                            showLoader = isCheckoutEnabled,
                        )
                    }
                }
            }
        }

        return model
    }

    /**
     * Rebuilds the checkout section field by field, preferring the server's checkoutSection values
     * and falling back to the texts in payStripInformation. It then either hides the existing
     * payment section or replaces it with the instrument's details. stripData is mutated in place,
     * and checkoutSection becomes null when checkoutButtonInformation is null.
     */
    fun updateStripSections(
        cartPageResponse: CartResponse?,
        stripData: CheckoutStripSnippetData,
        payStripInformation: PayStripInformation,
        isEnabled: Boolean,
        toastMessage: String?,
        showLoader: Boolean?,
    ) {
        // paymentData only decides below whether the payment section is shown; the section itself
        // is built from a second mapping of the instrument.
        val paymentData =
            payStripInformation.paymentInstrument?.let {
                // An empty image URL is replaced by the default payment icon string, both here and
                // in the payment section below.
                val properties = PaymentMethodMapper.toPaymentMethodData(it)
                GenericCartButton.GenericPaymentData(
                    imageUrl =
                        properties.imageUrl.takeIf { url -> url.isNotEmpty() }
                            ?: ResourceUtils.getString(R.string.qd_default_payment_icon),
                    title =
                        ResourceUtils.getString(
                            R.string.qd_pay_using_text,
                        ),
                    subtitle1 = properties.subtitle1,
                    subtitle2 = properties.subtitle2,
                    rightSubtitle = properties.rightSubtitle2,
                    textColor = properties.rightSubtitle2Color,
                    isDefaultPayment = it.showDefaultPayment,
                )
            }

        // cartPageResponse may be null, and then every server field falls back to the button
        // information.
        val cartData = cartPageResponse?.cartData
        val checkoutButtonData =
            payStripInformation.checkoutButtonInformation?.let {
                CheckoutStripSnippetData.CheckoutSectionData(
                    title =
                        cartData?.checkoutStripData?.checkoutSection?.title
                            ?: TextData(it.title),
                    subtitle =
                        cartData?.checkoutStripData?.checkoutSection?.subtitle
                            ?: TextData(it.subtitle),
                    subtitle2 =
                        cartData?.checkoutStripData?.checkoutSection?.subtitle2
                            ?: TextData(it.subtitle2),
                    rightTitle =
                        cartData?.checkoutStripData?.checkoutSection?.rightTitle
                            ?: TextData(it.actionText),
                    rightSubtitle =
                        cartData?.checkoutStripData?.checkoutSection?.rightSubtitle
                            ?: TextData(it.actionSubtitle),
                    gravity =
                        if (cartData?.checkoutStripData?.checkoutSection?.title?.text.isNullOrEmpty()) {
                            // With no server title, BISTRO aligns the content END while other host
                            // apps center it; a server title always gives END. shouldHide uses the
                            // same test, so the section is hidden only for non-BISTRO apps without
                            // a server title.
                            HostAppUtils.getAppType().takeUnless {
                                it == HostAppType.BISTRO
                            }?.let {
                                Gravity.CENTER
                            } ?: Gravity.END
                        } else {
                            Gravity.END
                        },
                    shouldHide =
                        cartData?.checkoutStripData?.checkoutSection?.title?.text.isNullOrEmpty() &&
                            HostAppUtils.getAppType() != HostAppType.BISTRO,
                    is3dEnabled =
                        cartData?.checkoutStripData?.checkoutSection?.is3dEnabled
                            ?: it.extraEnabled,
                ).apply {
                    // Both flags are set after construction from this method's arguments,
                    // overriding any defaults of the data class.
                    this.isEnabled = isEnabled
                    this.showLoader = showLoader
                    // An enabled section validates the cart; a disabled one gets the action built
                    // from toastMessage, which is null in the disabled branch of
                    // createCheckoutStrip only if the cart has no disabledToastMessage.
                    clickAction =
                        if (isEnabled) {
                            ActionItemData(
                                actionType = "validate_cart",
                            )
                        } else {
                            CartActionFactory.nullableToastAction(toastMessage)
                        }
                }
            }
        // Assigned even when null, which clears any section that was there before.
        stripData.checkoutSection = checkoutButtonData
        // A null enabled flag on paymentData counts as enabled.
        if (paymentData == null || !(paymentData.enabled ?: true)) {
            // Keeps the existing payment section but hides it unless a loader is showing. A null
            // showLoader leaves shouldHide null, and a null paymentSection is left untouched.
            stripData.paymentSection?.apply {
                this.shouldHide = showLoader?.not()
            }
        } else {
            val paymentInstrument = payStripInformation.paymentInstrument
            // A non-null paymentData already implies an instrument; reading it into a local gives
            // a non-null value for the mapping.
            if (paymentInstrument != null) {
                val properties = PaymentMethodMapper.toPaymentMethodData(paymentInstrument)
                stripData.paymentSection =
                    CheckoutStripSnippetData.PaymentSectionData(
                        image =
                            ImageData(
                                url =
                                    properties.imageUrl.takeIf { url -> url.isNotEmpty() }
                                        ?: ResourceUtils.getString(R.string.qd_default_payment_icon),
                            ),
                        title = TextData(ResourceUtils.getString(R.string.qd_pay_using_text)),
                        subtitle1 = TextData(properties.subtitle1),
                        subtitle2 = TextData(properties.subtitle2),
                        rightSubtitle2 =
                            TextData(
                                properties.rightSubtitle2,
                                colorData =
                                    properties.rightSubtitle2Color?.let {
                                        // The color is converted only when the mapper supplies a
                                        // hex value; otherwise the text keeps no color data.
                                        ColorUtils.hexToColorData(
                                            it,
                                        )
                                    },
                            ),
                        showDefaultPayment = paymentInstrument.showDefaultPayment,
                    ).apply {
                        // Forces the section visible and makes a click open payment selection for
                        // this cart's data and type.
                        this.shouldHide = false
                        this.showLoader = showLoader
                        this.clickAction =
                            CartActionFactory.openSelectPaymentPageAction(
                                cartPageResponse?.cartData,
                                cartPageResponse?.cartType,
                            )
                    }
            }
        }
    }

    /**
     * Replaces both sections wholesale. The checkout section keeps only the centered right title,
     * the click action, the loader and the previous 3D flag; the payment section is reduced to its
     * hide flag, which drops any instrument details. Each time it is called, is3dEnabled is read
     * from the section it overwrites, so the flag carries forward.
     */
    private fun setDisabledStrip(
        stripData: CheckoutStripSnippetData,
        actionText: String?,
        isEnabled: Boolean,
        actionItemData: ActionItemData?,
        showLoader: Boolean?,
        shouldHidePayment: Boolean?,
    ) {
        stripData.checkoutSection =
            CheckoutStripSnippetData.CheckoutSectionData(
                rightTitle = TextData(actionText),
                isEnabled = isEnabled,
                showLoader = showLoader,
                gravity = Gravity.CENTER,
                clickAction = actionItemData,
                is3dEnabled = stripData.checkoutSection?.is3dEnabled,
            )

        stripData.paymentSection =
            CheckoutStripSnippetData.PaymentSectionData(
                shouldHide = shouldHidePayment,
            )
    }

    /**
     * The caller's isEnabled does not reach the enabled flag: it is passed on as showLoader, while
     * the section itself is always enabled. shouldHidePayment defaults to hiding the payment
     * section.
     */
    private fun setStripWithAction(
        stripData: CheckoutStripSnippetData,
        actionText: String?,
        actionItemData: ActionItemData?,
        isEnabled: Boolean,
        shouldHidePayment: Boolean? = true,
    ) {
        // Re-use the generic stripper with a default enabled state of true
        setDisabledStrip(
            stripData,
            actionText,
            true,
            actionItemData,
            isEnabled,
            shouldHidePayment,
        )
    }
}
