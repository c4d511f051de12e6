/*
 * Implements a one-argument callback whose integer action code selects one of many unrelated
 * tasks. These include rebuilding image-tag data, dispatching payment store actions, launching
 * payment SDK flows, running a cart decrement as a suspend call, refreshing or scrolling recycler
 * lists, computing grid span sizes and rebuilding a gift-card tab. The fields target, index and
 * payload mean something different in each branch, and invoke casts them and its argument to
 * whatever that branch needs. Most branches return Unit, while branch 6 returns a coroutine result
 * and branch 8 returns a SpanSize.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagData
import com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView.ImageTagView
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.droidflux.interfaces.Store
import com.daldelia.quickdelivery.common.payments.DefaultInstrumentCallback
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.common.payments.PromotionPaymentHandler
import com.daldelia.quickdelivery.service.database.cart.CartDao
import com.daldelia.quickdelivery.service.database.cart.CartDaoImpl
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.service.store.payment.actions.PageLevelPaymentFlowActions
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentInstrumentInfo
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionRetryData
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentsData
import com.daldelia.quickdelivery.ui.base.payments.utils.PromotionInstrumentData
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.utils.OffsetSmoothScroller
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersLayoutRunnable
import com.zomato.android.zcommons.v2_filters.bottomsheet.V3FiltersBottomSheetFragment
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetAction
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.SpanSize
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest

/**
 * Shared callback whose behaviour is chosen by [actionType]; [target], [index] and [payload]
 * are the values the chosen action works on.
 */
class ViewActionHandler(
    @JvmField val target: Any?,
    @JvmField val index: Int,
    @JvmField val payload: Any?,
    @JvmField val actionType: Int,
) : Function1<Any?, Any?> {

    /**
     * Takes payload before index but fills the same fields, so callers with either argument order
     * build the same handler.
     */
    constructor(target: Any?, payload: Any?, index: Int, actionType: Int) : this(target, index, payload, actionType)

    @Override
    override fun invoke(value: Any?): Any? {
        when (actionType) {
            0 -> {
                val view = value as ImageTagView
                // The payload must be a Pair whose first value is ImageTagData; its second value
                // is unused, and the view receives a new ImageTagData carrying this handler's
                // index.
                val first = (payload as Pair<*, *>).first as ImageTagData
                val image = first.image
                val tag = first.tag
                val overlayBadgeData = first.overlayBadgeData
                view.setData(ImageTagData(overlayBadgeData, image, tag, index))
            }
            1 -> {
                // The map cast only checks the argument type; the transaction action carrying
                // index is dispatched on the target store.
                value as Map<*, *>
                (target as Store).dispatch(
                    PageLevelPaymentFlowActions.StartTransactionAction(payload as PaymentTransactionData, index),
                )
            }
            2 -> {
                // A null client makes this branch do nothing.
                val sdkHelper = value as PaymentSdkClient?
                if (sdkHelper != null) {
                    val info = payload as PaymentInstrumentInfo
                    val identifier = info.identifier
                    val instrument = info.instrument
                    val successActions = info.successActions
                    if (successActions != null) {
                        // Each success action's actionIdentifier is overwritten with index in
                        // place, before the same list goes to the callback, which also gets a
                        // fresh BooleanRef starting at false.
                        for (action in successActions) {
                            action.actionIdentifier = index
                        }
                    }
                    val activity = target as FragmentActivity
                    sdkHelper.makeDefaultPayment(
                        DefaultInstrumentCallback(Ref.BooleanRef(), identifier, instrument, activity, successActions),
                        info.defaultInstrumentRequestPayload,
                    )
                }
            }
            3 -> {
                val sdkHelper = value as PaymentSdkClient?
                val paymentInstrument = sdkHelper?.getPaymentInstrument(target as Intent)
                val paymentsData = payload as PaymentsData
                val paramsMap = paymentsData.additionalParams
                val paymentsDataType = paymentsData.onlinePaymentsType
                val serviceType = paymentsData.serviceType
                val paymentRequestIdentifier = paymentsData.identifier
                val payableAmount = paymentsData.payableAmount
                val creditsUsed = paymentsData.creditsUsed
                val successActions = paymentsData.successActions
                // The payments data is rebuilt with that instrument in place of the payload's own,
                // then dispatched with index through the object getDefaultPreferencesManager
                // returns.
                getDefaultPreferencesManager().dispatch(
                    PageLevelPaymentFlowActions.FetchDefaultInstrumentAction(
                        PaymentsData(
                            creditsUsed,
                            paramsMap,
                            payableAmount,
                            paymentRequestIdentifier,
                            serviceType,
                            paymentInstrument,
                            paymentsDataType,
                            successActions = successActions,
                        ),
                        index,
                    ),
                )
            }
            4 -> {
                val sdkHelper = value as PaymentSdkClient?
                val retryData = target as PaymentTransactionRetryData
                val paymentInstrument = retryData.instrument
                val payableAmount = retryData.payableAmount
                val retryPaymentRequestPayload = retryData.retryRequestPayload
                val paramsMap = retryData.additionalParams
                val paymentsDataType = retryData.onlinePaymentsType
                // The request is built even when the client is null; only getting and opening the
                // retry intent is skipped then.
                val createPaymentMethodRequest = PaymentRequestUtils.createPaymentMethodRequest(
                    payableAmount,
                    paramsMap,
                    paymentsDataType,
                    null,
                )
                val retryPaymentMethodRequest = RetryPaymentMethodRequest(
                    paymentInstrument,
                    createPaymentMethodRequest,
                    retryPaymentRequestPayload,
                )
                if (sdkHelper != null) {
                    val intent = sdkHelper.getRetryPaymentIntent(
                        payload as FragmentActivity,
                        retryPaymentMethodRequest,
                    )
                    // The intent is stored under index with the PAYMENTS_RETRY request code,
                    // together with retryData, and then opened.
                    PaymentFlowDispatcher.storeIntentAndOpen(
                        index,
                        IntentRequestCode.PAYMENTS_RETRY,
                        intent,
                        retryData,
                    )
                }
            }
            5 -> {
                val sdkHelper = value as PaymentSdkClient?
                if (sdkHelper != null) {
                    val promotionData = payload as PromotionInstrumentData
                    val promoPaymentSdkData = promotionData.sdkData
                    val payableAmount = promotionData.payableAmount
                    val paramsMap = promotionData.additionalParams
                    val paymentsDataType = promotionData.onlinePaymentsType
                    val promoBasedPaymentMethodRequest = PromoBasedPaymentMethodRequest(
                        promoPaymentSdkData,
                        PaymentRequestUtils.createPaymentMethodRequest(
                            payableAmount,
                            paramsMap,
                            paymentsDataType,
                            null,
                        ),
                    )
                    val activity = target as FragmentActivity
                    val promotionPaymentHandler = PromotionPaymentHandler(
                        promotionData,
                        index,
                        activity,
                    )
                    val instrument = promotionData.instrument
                    // The SDK is initialised and the action state set to
                    // SELECTING_PROMO_BASED_PAYMENT_INSTRUMENT before the promo payment launches,
                    // so the state is already recorded when the flow starts.
                    sdkHelper.initializePaymentSdk()
                    PaymentFlowDispatcher.setPaymentActionState(
                        promotionData.identifier,
                        PaymentActionState.SELECTING_PROMO_BASED_PAYMENT_INSTRUMENT,
                    )
                    PaymentHandlers.functionalityFactory.launchPromoPayment(
                        activity,
                        promoBasedPaymentMethodRequest,
                        promotionPaymentHandler,
                        instrument,
                    )
                }
            }
            6 -> {
                // The argument is the caller's continuation; starting the lambda uninterceptedly
                // returns either the decrement's result or the suspension marker, which the caller
                // must pass on, hence the early return instead of Unit.
                val continuation = value as Continuation<Any?>
                val cartDao = target as CartDaoImpl
                // Runs the DAO's decrement, whose override wraps the interface's own
                // implementation in a transaction
                return (suspend { cartDao.decrementProductQuantity(payload as CartItem, index) })
                    .startCoroutineUninterceptedOrReturn(continuation)
            }
            7 -> {
                value as RecyclerView
                val adapter = (target as BaseGenericBottomSheet).adapter
                if (adapter != null) {
                    // Rebinds only the item at index with a Click payload, and does nothing when
                    // the sheet has no adapter.
                    adapter.notifyItemChanged(
                        index,
                        InteractiveSnippetAction.Click(payload as ActionItemData),
                    )
                }
            }
            8 -> {
                // Here the argument is an adapter position and index acts as the full span count.
                val position = value as Int
                val adapter = (target as GenericListingFragment).adapter
                if (adapter != null) {
                    val universalRvData = adapter.getItem(position)
                    if (universalRvData != null) {
                        val id = (universalRvData as? IdentificationDataHolder)?.identificationData?.id
                        var location: SectionsData? = null
                        // The first section whose id equals the item's identification id is used;
                        // an item that holds no identification data is compared with a null id.
                        for (next in payload as ArrayList<*>) {
                            if ((next as SectionsData).id == id) {
                                location = next
                                break
                            }
                        }
                        if (universalRvData is EmptySnippetData) {
                            val totalSectionCount = location?.totalSectionCount ?: 1
                            // An empty snippet gets the section's totalSectionCount, or 1 with no
                            // section, as the first value and twice index as the second, e.g.
                            // index 4 gives 8.
                            return SpanSize(totalSectionCount, index * 2)
                        }
                        val width = location?.width
                        val colSpan = if (location != null && width != null) {
                            // Integer division runs first: index 12, totalSectionCount 3 and width
                            // 2 give 8, while index 4 with count 3 gives 1 times the width; a
                            // totalSectionCount of 0 throws ArithmeticException.
                            index / location.totalSectionCount * width
                        } else {
                            1
                        }
                        val height = location?.height
                        val rowSpan = if (location != null && height != null) {
                            index / location.totalSectionCount * height
                        } else {
                            1
                        }
                        return SpanSize(colSpan, rowSpan)
                    }
                }
                // With no adapter or no item at the position, the item spans the full index by one
                // row.
                return SpanSize(index, 1)
            }
            9 -> {
                value as RecyclerView
                // The 200 and 150 are passed straight to OffsetSmoothScroller; the target position
                // is set before the scroll starts.
                val defaultValue2 = 150
                val recyclerView = target as RecyclerView?
                val context = recyclerView?.context
                val smoothScroller =
                    OffsetSmoothScroller(200, defaultValue2, context).apply {
                        setTargetPosition(index)
                    }
                val layoutManager = recyclerView?.layoutManager
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(smoothScroller)
                }
                val fragment = payload as V3FiltersBottomSheetFragment
                // Pending callbacks are cleared before posting, so repeated calls restart the 700
                // ms delay and only the latest runnable runs.
                fragment.scrollHandler.removeCallbacksAndMessages(null)
                fragment.scrollHandler.postDelayed(V2FiltersLayoutRunnable(fragment, 1), 700L)
            }
            10 -> {
                value as RecyclerView
                val fragment = target as V3FiltersBottomSheetFragment
                // The main list is scrolled to the payload position, and isProgrammaticScroll is
                // reset only when that call returns false; the side panel is then scrolled to
                // index in every case.
                if (!fragment.scrollToPositionIfNeeded(fragment.recyclerView, payload as Int)) {
                    fragment.isProgrammaticScroll = false
                }
                fragment.scrollToPositionIfNeeded(fragment.sidePanelRecyclerView, index)
            }
            else -> {
                value as RecyclerView
                // The tab item at index is rebuilt and replaced in the adapter, and a missing view
                // model, a missing adapter or null rebuilt data skips the update.
                val fragment = target as GiftCardCustomisationFragment
                val giftCardCustomisationViewModel = fragment.viewModel
                if (giftCardCustomisationViewModel != null) {
                    val tabItem = payload as BaseTabSnippetItem
                    val data = giftCardCustomisationViewModel.buildSnippetRvData(index, tabItem, false, null)
                    if (data != null) {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            adapter.setItemAt(index, data)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
