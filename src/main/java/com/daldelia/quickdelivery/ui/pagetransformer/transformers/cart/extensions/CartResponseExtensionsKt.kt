/*
 * Turns a cart page response into a render-ready page by changing it in place. prepareCartResponse
 * restores per-session UI choices on snippets and appends toolbar, cart-state, payment and cleanup
 * actions to pageActions. It then rebuilds the toolbar, assembles the sticky footer stack and
 * registers a payment fallback subscriber. addCartStateActions picks actions from cartState;
 * prepareCartResponse calls it with isLoading false, while the parameter lets a caller add the
 * non-blocking loading status instead. Actions are appended in call order, so toolbar updates come
 * before state actions, which come before the instrument fetch and the clear-shared-cart action.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.extensions

import com.calvizo.calvizoCommonsKit.actions.updatecart.UpdateCartActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DelayedActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateCartLoadingStatusActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateToolbarData
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.cart.models.CartState
import com.calvizo.calvizoCommonsKit.cart.models.CartType
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.interaction.models.SelectAddressData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BType118Data
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.DeeplinkBuilder
import com.calvizo.calvizoCommonsKit.utils.defaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.snippet.CwStickySnippetModel
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.icon.constants.IconType
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.google.gson.internal.LinkedTreeMap
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.blinkitaction.payment.FetchDefaultInstrumentPayload
import com.daldelia.quickdelivery.base.action.blinkitaction.payment.PaymentActionData
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.daldelia.quickdelivery.service.store.cart.selectors.getSessionValue
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartActionFactory
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.screens.cart.utils.CheckoutStripBuilder
import com.daldelia.quickdelivery.ui.widgets.BType115Data
import com.daldelia.quickdelivery.ui.widgets.BType285Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.emptyIfNull
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import timber.log.Timber

/**
 * Appends the page actions matching the current cart state.
 */
fun CartResponse.addCartStateActions(isLoading: Boolean) {
    // Actions are collected locally and appended in one step at the end; if pageActions is null,
    // nothing is added and the collected list is dropped.
    val stateActions = arrayListOf<CalvizoGenericActionData>()
    when (cartState) {
        CartState.checkout_done -> {
            // The deeplink is built before the cart id check, so an empty id yields "cart_id=null"
            // here. That link is then thrown away by the takeIf below, which falls back to
            // reinit_cart.
            val trackOrderDeeplink = DeeplinkBuilder.buildPageDeeplink(
                "track-order",
                "cart_id=${cartId?.takeIf { it.isNotEmpty() }?.toInt()}"
            )
            val trackOrderAction = CartActionFactory.checkoutSuccessAction(trackOrderDeeplink)
                .takeIf { !cartId.isNullOrEmpty() }
                ?: run {
                    // Logged as a Throwable so the missing id shows up with a stack trace in debug
                    // logs; the page still gets a reinit_cart action instead of a broken
                    // track-order redirect.
                    Timber.d(Throwable("checkout_done: cart id not found"))
                    CalvizoGenericActionData("reinit_cart")
                }
            stateActions.add(trackOrderAction)
        }

        CartState.checkout_ready -> {
            // cartData is passed through as is, even when null; the factory decides how to build
            // the redirect.
            stateActions.add(CartActionFactory.redirectToPaymentsAction(cartData))
        }

        CartState.consent_redirect -> {
            val consentUrl = cartData?.consentUrl
            // Without a consent URL there is nothing to open, so the user gets the generic error
            // toast instead of a web view.
            val consentAction = if (consentUrl != null) {
                CartActionFactory.openWebViewForResultAction(consentUrl, IntentRequestCode.UNICORN_CART_VALIDATION)
            } else {
                CartActionFactory.toastGenericAction(ResourceUtils.getString(R.string.something_went_wrong))
            }
            // Either factory result may be null; a null action is skipped rather than added.
            consentAction?.let { stateActions.add(it) }
        }

        else -> {
            // While loading, only the non-blocking loading status is emitted; the toast and
            // success status are held back until a non-loading call.
            if (isLoading) {
                stateActions.addAll(
                    CartActionFactory.updateCartLoadingStatusActions("LOADING_NON_BLOCKING", null).map {
                        // The factory's actions are rewrapped as CalvizoGenericActionData, keeping
                        // their type and data, so they match the list's element type.
                        CalvizoGenericActionData(it.actionType, it.actionData)
                    }
                )
            } else {
                val isPaymentRefreshRequired = CartUtils.isPaymentRefreshRequired(this)
                val statusActions = arrayListOf<CalvizoGenericActionData>()
                // A null toastText (or a null factory result) adds no toast.
                CartActionFactory.toastGenericAction(toastText)?.let { statusActions.add(it) }
                // SUCCESS is sent here only for a fresh response that needs no payment refresh.
                // When a refresh is needed, prepareCartResponse attaches SUCCESS to the instrument
                // fetch's success and failure actions, so loading ends only after that fetch.
                if (isCached != true && !isPaymentRefreshRequired) {
                    statusActions.add(
                        CalvizoGenericActionData(
                            "update_cart_loading_status",
                            UpdateCartLoadingStatusActionData("SUCCESS")
                        )
                    )
                }
                stateActions.addAll(statusActions)
            }
        }
    }
    pageActions?.addAll(stateActions)
}

/**
 * Must run on a freshly parsed response; it appends to pageActions and rebuilds sticky footers
 * each time, so calling it twice on one response duplicates actions.
 */
fun CartResponse.prepareCartResponse() {
    objects.forEach { snippetModel ->
        when (val data = snippetModel.data) {
            is BType285Data -> {
                // Restores the recommendation pill the user last picked in this session, falling
                // back to defaultPillId.
                data.apply {
                    var currentSelectedRecommendationId: String? = null
                    // The session store is read only when the pill group has an id, since that id
                    // is the storage key; the store's own default is defaultPillId.
                    if (recommendationPillsData?.identificationData?.id != null) {
                        currentSelectedRecommendationId =
                            defaultPreferencesManager.state.getSessionValue(
                                recommendationPillsData?.identificationData?.id!!,
                                defaultPillId
                            ) as? String
                    }
                    currentSelectedRecommendationId =
                        currentSelectedRecommendationId ?: defaultPillId
                    // The restored id is kept only if it still names one of the current pills. For
                    // example, stored "veg" with pills ["veg", "all"] stays "veg", but a stale
                    // "old" falls back to defaultPillId.
                    val id = recommendationPillsData?.recommendationPills?.firstOrNull {
                        it?.identificationData?.id?.equals(currentSelectedRecommendationId) ?: false
                    }
                    if (id == null || currentSelectedRecommendationId == null) {
                        currentSelectedRecommendationId = defaultPillId
                    }
                    selectedPillId = currentSelectedRecommendationId
                    // The product rail is swapped for the cart's products under the selected pill;
                    // with no entry for that id, the rail keeps the products it came with.
                    cartData?.recommendationsProductMap?.get(selectedPillId)?.let { products ->
                        recommendationProductRail?.products = products
                    }
                }
            }

            is BType118Data -> {
                // Each bill component's expanded flag is restored from the session. Components
                // without an id all share the "bill_expand_state_id" key, and a stored value that
                // is not a Boolean becomes null.
                data?.billComponents?.forEach { billComponentBs01Data ->
                    billComponentBs01Data.expanded = defaultPreferencesManager.state.getSessionValue(
                        billComponentBs01Data.identificationData?.id ?: "bill_expand_state_id",
                        false
                    ) as? Boolean
                }
            }
        }
    }

    // Local helper so it can read and append to this response; it runs before the toolbar is
    // rebuilt further down, so it searches the toolbarConfig that arrived with the response.
    fun addUpdateToolbarDataAction() {
        var rightAnimatedImage: ImageData? = null
        // The share icon is offered only for non-UNICORN carts when the provider does not hide it,
        // and only if the response's toolbar has a CART_SHARE icon.
        if (cartType != CartType.UNICORN.value && !CartDataProvider.shouldHideShareIcon()) {
            val shareCartIconData =
                toolbarConfig?.deprecatedRightIcons?.firstOrNull { it.iconType == IconType.CART_SHARE }
            if (shareCartIconData != null) {
                pageActions?.apply {
                    // rightAnimatedImage is assigned inside pageActions?.apply, so it stays null
                    // when pageActions is null; the fallback below then also adds nothing.
                    rightAnimatedImage = ImageData(
                        "",
                        animationData = AnimationData(
                            imageName = "cart/share_icon_lottie.json"
                        ),
                        clickAction = ActionItemData(
                            actionData = DelayedActionData(
                                actions = mutableListOf<ActionItemData>().apply {
                                    // The matched CART_SHARE icon's action is used; if it
                                    // has no click action the delayed action list stays empty.
                                    shareCartIconData.clickAction?.let { shareClickAction ->
                                        add(shareClickAction)
                                        // After the share click runs, the toolbar lottie is
                                        // switched to play repeatedly; the last action updates the
                                        // share-click preference.
                                        add(
                                            ActionItemData(
                                                actionType = "update_toolbar_data",
                                                actionData = UpdateToolbarData(
                                                    rightLottie = UpdateToolbarData.LottieData(
                                                        playRepeated = true
                                                    )
                                                )
                                            )
                                        )
                                        add(ActionItemData(actionType = "update_cart_share_click_pref"))
                                    }
                                }
                            )
                        ),
                        contentDescription = AccessibilityVoiceOverData(
                            accessibilityTextToRead = ResourceUtils.getString(R.string.share_cart)
                        )
                    )
                    // Puts the animated share image into the toolbar's right lottie slot.
                    add(
                        CalvizoGenericActionData(
                            "update_toolbar_data",
                            UpdateToolbarData(
                                rightLottie = UpdateToolbarData.LottieData(
                                    lottie = rightAnimatedImage,
                                )
                            )
                        )
                    )
                }
            }
        }
        // When no share image was set, the right lottie is marked non-clickable so a stale share
        // icon cannot be tapped.
        if (rightAnimatedImage == null) {
            pageActions?.add(
                CalvizoGenericActionData(
                    data = UpdateToolbarData(
                        rightLottie = UpdateToolbarData.LottieData(
                            isClickable = false,
                        )
                    )
                )
            )
        }
    }
    // Called here so its action lands in pageActions before the cart-state actions.
    addUpdateToolbarDataAction()
    // isLoading is false, so for states other than checkout_done, checkout_ready and
    // consent_redirect this adds the toast and, when allowed, the SUCCESS status.
    addCartStateActions(false)
    // Cached responses skip the payment fetch, leaving the loading status to whatever later fresh
    // response arrives.
    if (isCached != true) {
        CartUtils.isPaymentRefreshRequired(this).let { isPaymentRefreshRequired ->
            if (isPaymentRefreshRequired) {
                pageActions?.apply {
                    // The cart type is normalized into the identifier the payment instrument fetch
                    // is keyed by.
                    val paymentIdentifier = CartUtils.normalizeCartType(cartType)
                    if (cartData?.paymentOptionDetails?.resetInstrument == true) {
                        // A reset request clears promotion-dependent payment state before the
                        // fetch is queued, and also turns off the instrument cache below.
                        defaultPreferencesManager.dispatch(PromotionDependentPaymentActions.Reset)
                    }
                    add(
                        CalvizoGenericActionData(
                            data = PaymentActionData(
                                operation = "fetch_default_instrument",
                                payload = FetchDefaultInstrumentPayload().apply {
                                    // Cached instruments are reused unless the backend asked for a
                                    // reset.
                                    useInstrumentCache = cartData?.paymentOptionDetails?.resetInstrument != true
                                    identifier = paymentIdentifier
                                    // A missing cart amount falls back to the rule engine's
                                    // default remaining amount.
                                    payableAmount = cartAmount?.toDouble() ?: RuleEngine.getRemainingDefault(null)
                                    additionalParams = paymentsAdditionalParams
                                    serviceType = CartUtils.resolveServiceType(cartType, cartData?.paymentOptionDetails)
                                    creditsUsed = cartData?.paymentOptionDetails?.creditsUsed?.toString()
                                    // Exactly one success action is chosen. Without a reset, it
                                    // only marks loading as SUCCESS. After a reset, it re-requests
                                    // the cart with an empty body under the checkout shimmer, so
                                    // the cart is priced with the newly chosen instrument.
                                    successActions = listOfNotNull(
                                        ActionItemData(
                                            actionType = "update_cart_loading_status",
                                            actionData = UpdateCartLoadingStatusActionData(
                                                status = "SUCCESS",
                                            )
                                        ).takeIf { cartData?.paymentOptionDetails?.resetInstrument != true }
                                            ?: ActionItemData(
                                                actionType = "update_cart",
                                                actionData = UpdateCartActionData(
                                                    _cartRequestBody = LinkedTreeMap(),
                                                    cartLoadingStatus = "LOADING_CHECKOUT_SHIMMER"
                                                )
                                            )
                                    )
                                    // Failure also ends loading with SUCCESS so the page does not
                                    // stay stuck in a loading state when the fetch fails.
                                    failureActions = listOf(
                                        ActionItemData(
                                            actionType = "update_cart_loading_status",
                                            actionData = UpdateCartLoadingStatusActionData(
                                                status = "SUCCESS",
                                            )
                                        )
                                    )
                                }
                            )
                        )
                    )
                }
            } else {
                CalvizoGenericActionData(
                    "update_cart_loading_status",
                    UpdateCartLoadingStatusActionData(
                        "SUCCESS"
                    )
                )
            }
        }
    }
    if (isCached != true) {
        // Only fresh responses clear the shared-cart and product data.
        pageActions?.add(CalvizoGenericActionData("clear_shared_cart_and_products_data"))
    }
    if (!CartDataProvider.shouldSkipToolbarConfig()) {
        // The toolbar is rebuilt from the provider, replacing the response's own toolbarConfig;
        // only PRINT carts get a "clear cart" text button that opens the clear-cart popup.
        toolbarConfig = CartDataProvider.toolbarConfig(
            if (CartDataProvider.isCartType(CartType.PRINT)) {
                ButtonData().apply {
                    text = ResourceUtils.getString(R.string.qd_clear_cart)
                    type = "text"
                    size = "medium"
                    clickAction = ActionItemData(
                        actionType =
                        "show_clear_cart_popup",
                    )
                }
            } else {
                null
            },
            this
        )
    }

    // Default footers are shown unless the config sets shouldRemoveDefaultFooters to true; a
    // missing config counts as showing them.
    val shouldShowDefaultStickyFooters = cartData?.pageLevelComponentConfig?.shouldRemoveDefaultFooters != true
    if (shouldShowDefaultStickyFooters) {
        // Works on a copy of the server's sticky footers; the copy is written back to
        // pageLevelComponents at the end.
        val stickyFooters = pageLevelComponents?.sticky?.stickyFooterSnippets?.toMutableList() ?: mutableListOf()
        // Tracks whether an information strip is showing, because the address strip below drops
        // its CTA button while one is visible.
        var isInformationStripVisible =
            stickyFooters.any { (it?.snippet?.data as? InformationStripSnippetData)?.isVisible == true }
        // The snackbar strip is built only when the server sent no sticky footers. Without a
        // titled snackbar rule, an invisible strip is added and the address CTA stays.
        if (stickyFooters.isEmpty()) {
            val snackBarData = cartData?.snackBarData?.singleRuleData
            isInformationStripVisible = snackBarData != null && snackBarData.title != null
            val stripData = snackBarData
                ?.takeIf { it.title != null }
                ?.let { ruleData ->
                    InformationStripSnippetData(
                        title = ruleData.title,
                        leftImage = ruleData.leftImage,
                        layoutConfig = ruleData.layoutConfig?.apply {
                            // Rounds the strip's top corners to 12; this changes the rule data's
                            // own layoutConfig object rather than a copy.
                            cornerRadiusData = CornerRadiusData(
                                isTopRight = true,
                                isTopLeft = true,
                                cornerRadius = 12
                            )
                        },
                        isVisible = true,
                    ).apply {
                        // The strip is identified by the rule's identifier, or its title text when
                        // the identifier is missing.
                        identificationData =
                            IdentificationData(ruleData.identifier ?: ruleData.title?.text, "")
                        // The rule's tracking data goes in first, so the event_name and title set
                        // next win over any same-named keys it carries.
                        val impressionData = hashMapOf<String, Any?>()
                        ruleData.trackingData?.let { impressionData.putAll(it) }
                        impressionData["event_name"] = AnalyticsEvent.InformationStripShown.event
                        impressionData["title"] = ruleData.title?.text
                        TrackingDataBinder.attachTrackingData(
                            this,
                            BaseTrackingData(
                                hashMapOf("widget_id" to "information-strip"),
                                impressionData
                            )
                        )
                    }
                }
                ?: InformationStripSnippetData(isVisible = false)
            stickyFooters.add(
                CwStickySnippetModel(
                    snippet = CwBaseSnippetModel(
                        type = "information_strip_snippet_data",
                        data = stripData,
                    )
                )
            )
        }
        // Add address strip as footer
        if (cartData?.shouldConsumeAddress ?: true) {
            objects.forEach { object_ ->
                val addressData = object_.data
                // Only address widgets with subheading text produce a strip.
                if (addressData is BType115Data && addressData.subHeading?.text != null) {
                    addressData.run {
                        // Null when no current location is known, which hides the distance line
                        // below.
                        val formattedDistance =
                            LocationAddressHelper.currentLocation?.let { currentLocation ->
                                LocationAddressHelper.formatDistance(
                                    LocationAddressHelper.referenceLocation,
                                    currentLocation.latitude,
                                    currentLocation.longitude,
                                    150
                                )
                            }
                        // The distance line is shown only when the widget allows it and a distance
                        // was formatted. The widget text is used as a format string, so
                        // "Delivering %s away" with "2 km" becomes "Delivering 2 km away".
                        val addressStripText =
                            locationStripData
                                ?.takeIf {
                                    it.showDistanceMessage &&
                                            !formattedDistance.isNullOrBlank()
                                }
                                ?.let { TextData(it.text?.text.emptyIfNull().format(formattedDistance)) }
                        stickyFooters.add(
                            CwStickySnippetModel(
                                snippet = CwBaseSnippetModel(
                                    type = "cart_address_strip",
                                    data = CartAddressStripSnippetData(
                                        leftImage = leftImage,
                                        title = heading,
                                        subtitle1 = subHeading?.apply {
                                            // Greys the widget's own subheading object in place
                                            // before it is used as the strip subtitle.
                                            color = ColorData(
                                                "grey",
                                                "600"
                                            )
                                        },
                                        subtitle2 = addressStripText,
                                        // The CTA is left out while an information strip is visible.
                                        rightButtonData = ButtonData().apply {
                                            text = addressCtaText
                                            size = "medium"
                                            type = "text"
                                            clickAction = ActionItemData(
                                                "select_address",
                                                SelectAddressData(addressSelectionSource = AddressSelectionType.SOURCE_CART)
                                            )
                                        }.takeIf { !isInformationStripVisible },
                                        bgColor = ColorData(
                                            "grey",
                                            "050"
                                        ),
                                    ).apply {
                                        // Applies 12,8,12,8 padding to the strip, using the same
                                        // spacing string as the footer text strip below.
                                        layoutConfig = "12,8,12,8".parsePaddingConfig()
                                    },
                                    tracking =
                                        BaseTrackingData(
                                            viewTrackingData =
                                                hashMapOf(
                                                    "event_name" to com.daldelia.quickdelivery.base.tracking.AnalyticsEvent.AddressWidgetShown.event,
                                                    "entry_source_name" to "address"
                                                ),
                                            clickMap =
                                                hashMapOf(
                                                    "event_name" to com.daldelia.quickdelivery.base.tracking.AnalyticsEvent.AddressWidgetClicked.event,
                                                    "click_source" to "address"
                                                ),
                                        )
                                )
                            ).apply {
                                // This runs before the new model is added, so any earlier address
                                // strip is removed first. The list therefore holds at most one
                                // address strip, from the last matching widget.
                                stickyFooters.removeAll { (it?.snippet?.data is CartAddressStripSnippetData) }
                            }
                        )
                    }
                }
            }
        }
        // EMI snippets from the page config are appended after the address strip and before the
        // checkout strip.
        cartData?.pageLevelComponentConfig?.emiStickySnippets?.let {
            stickyFooters.addAll(it)
        }
        // The checkout strip runs in opposite modes. Without a pending payment refresh, the
        // payment check is on and checkout is off; with a refresh pending, checkout is on and the
        // payment check is off.
        val shouldShowOfferEligibilityRules = CartUtils.isPaymentRefreshRequired(this)
        stickyFooters.add(
            CwStickySnippetModel(
                snippet = CheckoutStripBuilder.createCheckoutStrip(
                    cartResponse = this,
                    shouldCheckInstrument = false,
                    isPaymentCheckEnabled = !shouldShowOfferEligibilityRules,
                    isCheckoutEnabled = shouldShowOfferEligibilityRules
                )
            )
        )
        (((objects.find { it.data is BType115Data }?.data) as? BType115Data)?.footerText)?.let {
            // Footer text is taken from the first address widget only and is added last, below the
            // checkout strip.
            stickyFooters.add(
                CwStickySnippetModel(
                    snippet = CwBaseSnippetModel(
                        type = "b_image_text_snippet_type_6",
                        data = BImageTextSnippetType6Data(
                            titleData = it,
                            bgColorHex = ResourceUtils.getString(R.color.sushi_grey_050),
                            topRightCornerRadius = ResourceUtils.getDimen(R.dimen.elevation_regular)
                        ).apply {
                            // A fixed id lets this footer strip be found among the sticky
                            // snippets.
                            identificationData = IdentificationData("footer_strip", null)
                        },
                        layoutDetails = CwLayoutDetails(
                            spacing = "12,8,12,8"
                        ),
                    )
                )
            )
        }
        // The rebuilt footers are written back in three cases. Components without sticky details
        // get new sticky details. Components with sticky details keep their other sticky fields
        // and have only the footers replaced. Missing components are created from scratch.
        pageLevelComponents = pageLevelComponents
            ?.takeIf { it.sticky == null }
            ?.let {
                it.copy(
                    sticky = CwPageLevelStickyDetails(
                        stickyFooterSnippets = stickyFooters
                    )
                )
            }
            ?: pageLevelComponents?.copy(
                sticky = pageLevelComponents?.sticky?.copy(
                    stickyFooterSnippets = stickyFooters
                )
            )
            ?: CwPageLevelComponents(
                sticky = CwPageLevelStickyDetails(
                    stickyFooterSnippets = stickyFooters
                )
            )
    }

    // Registers the checkout strip data that the PAYMENT_FALLBACK subscriber runs. It is built
    // after the footers and toolbar, so it reflects the finished response. If the snippet's data
    // is not CheckoutStripSnippetData, the cast leaves the action data null. Nothing is registered
    // when subscribers is null.
    subscribers?.put("PAYMENT_FALLBACK", SubscriberMap().apply {
        this["common_actions"] = mutableListOf(
            ActionItemData(
                actionData = CheckoutStripBuilder.createCheckoutStrip(
                    this@prepareCartResponse,
                    true,
                    true,
                    false
                ).data as? CheckoutStripSnippetData
            )
        )
    })
}
