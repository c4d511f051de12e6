/*
 * Routes each value delivered to one observer to a handler chosen by caseId, which is fixed at
 * construction, so one class can serve many different observations of the fragment's state. Each
 * branch casts p1 to the type its case expects. It then works on the fragment's binding, view
 * model, adapters or listener. Cases 1 and 6 defer work through fragment.runWhenPageRendered. Case
 * 3 posts PageRenderCompleteRunnable after refreshing the main list. Case 17 owns the fragment's
 * activeJobs map and keeps one job per current subscription id. Any caseId outside 0 to 18 falls
 * through to the last branch.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calvizo.analytics.core.jumbo.tables.error.helper.CaseDispatchLambda
import com.calvizo.calvizoCommonsKit.base.ContextConsumer
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.utils.SubscriberUtils
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.crystal.UniversalRvUpdater
import com.calvizo.calvizoCommonsKit.utils.extensions.showDialogSafely
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.daldelia.quickdelivery.R
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.daldelia.quickdelivery.base.action.ActionBranchCallback
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.CustomAlertHelper
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.TipsCartBottomSheet
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionObject
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.app.Activity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterUpdater
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.ui.setVisible
import retrofit2.Response

/**
 * Observer callback for [CrystalFragmentV3]; [caseId] selects which handler [invoke] runs.
 */
class CrystalFragmentCallback(
    val fragment: CrystalFragmentV3,
    val caseId: Int
) : Function1<Any?, Unit> {

    /**
     * Branches that cast to a nullable type tolerate a null p1. The non-null casts in cases 0, 2,
     * 9, 10, 14, 18 and the else branch throw on null or on a value of another type.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val actionData = p1 as ShowInAppReviewResponse
                if (actionData.showInAppReview) {
                    // The popup is started in the fragment's lifecycleScope, so the coroutine is
                    // cancelled if the fragment's lifecycle is destroyed first.
                    fragment.lifecycleScope.launch {
                        fragment.showInAppReviewPopup(actionData)
                    }
                }
            }
            1 -> {
                // A null value leaves the toolbar untouched; true shows it at once and, once the
                // page is rendered, binds its lists to the view lifecycle (the supplier's case 10);
                // false defers its handling until the page is rendered.
                val shouldClose = p1 as Boolean?
                if (shouldClose != null) {
                    val toolbar = fragment.binding.shimmerCrystalLayout
                    if (shouldClose) {
                        toolbar.root.visibility = View.VISIBLE
                        fragment.runWhenPageRendered { CrystalFragmentSupplier(fragment, 10).invoke() }
                    } else {
                        fragment.runWhenPageRendered { CaseDispatchLambda(29, fragment, toolbar).invoke() }
                    }
                }
            }
            2 -> {
                val extras = p1 as Bundle
                // Each event builds a fresh sheet that carries the Bundle as its arguments. The
                // view model is told the tip sheet is visible before showDialogSafely adds the
                // sheet under a fixed tag in the child fragment manager.
                val bottomSheet = TipsCartBottomSheet()
                bottomSheet.tipSheetDismisser = TipSheetDismisser(fragment)
                bottomSheet.arguments = extras
                fragment.viewModel?.setTipBottomSheetVisibility(true)
                bottomSheet.showDialogSafely(
                    fragmentManager = fragment.childFragmentManager,
                    tag = "TipsCartBottomSheet"
                )
            }
            3 -> {
                // A null list is replaced by an empty one, so the adapter is cleared rather than
                // left as it was. Nothing is updated when there is no adapter.
                val merchantComponents = p1 as List<UniversalRvData>?
                fragment.universalAdapter?.let { adapter ->
                    UniversalRvUpdater(merchantComponents ?: ArrayList()).updateAdapter(adapter)
                }
                // Posting queues the runnable on the view's message queue instead of running it
                // now, so the adapter update above is applied first. It is posted even when there
                // is no adapter.
                fragment.binding.recyclerView.post(
                    PageRenderCompleteRunnable(fragment)
                )
            }
            4 -> {
                // The cart's items, pushed into the listed products' steppers.
                val components = p1 as List<CartItemData>?
                fragment.updateSnippet(
                    ItemsQuantityUpdaterData(
                        data = components
                    )
                )
            }
            5 -> {
                // A null response is ignored; otherwise it goes to the listener's
                // openFallbackFragment, if a listener is set.
                val responseData = p1 as CwBasePageResponse?
                if (responseData != null) {
                    fragment.listener?.openFallbackFragment(responseData)
                }
            }
            6 -> {
                // The loading/error overlay is hidden on every emission, including null, before
                // any styling is applied.
                val crystalResponse = p1 as CrystalResponseV2?
                fragment.binding.loadingErrorOverlay.visibility = View.GONE
                if (crystalResponse != null) {
                    // bgColorData is preferred. Failing that, the hex bgColor string is converted.
                    // A converted color whose type is "white" is dropped to null, so the grey
                    // default takes over.
                    val bgColorData = crystalResponse.layoutConfig?.bgColorData ?: crystalResponse.layoutConfig
                        ?.bgColor?.let { backgroundColor ->
                            ColorUtils.hexToColorData(backgroundColor)
                        }?.takeUnless { it.type == "white" }
                    // Falls back to sushi_grey_100 both when the fragment has no activity and when
                    // getColorFromData yields null.
                    val expandedBgColor: Int = fragment.activity?.let { safeActivity ->
                        safeActivity.getColorFromData(bgColorData)
                            ?: ResourceUtils.getColor(R.color.sushi_grey_100)
                    } ?: ResourceUtils.getColor(R.color.sushi_grey_100)

                    val currentColor =
                        (fragment.binding.coordinatorLayout.background as? ColorDrawable)

                    // The background is rewritten only when it is not a ColorDrawable or its color
                    // differs from expandedBgColor. The value written is computed the same way as
                    // expandedBgColor.
                    if (currentColor == null || expandedBgColor != currentColor.color) {
                        fragment.binding.coordinatorLayout.setBackgroundColor(
                            fragment.activity?.let { it.getColorFromData(bgColorData) }
                                ?: ResourceUtils.getColor(
                                    R.color.sushi_grey_100
                                )
                        )
                    }

                    val headerItems = crystalResponse.headerItems
                    val scrollListener = fragment.scrollListener
                    // With header items, the app bar list is refreshed and the fling and scroll
                    // listeners are attached. The scroll listener is removed before it is added,
                    // so repeated emissions never register it twice.
                    if (headerItems != null) {
                        fragment.appBarAdapter?.let { updater ->
                            UniversalRvUpdater(headerItems).updateAdapter(updater)
                        }
                        fragment.binding.recyclerView.onFlingListener =
                            fragment.flingListener
                        fragment.binding.recyclerView.removeOnScrollListener(
                            scrollListener
                        )
                        fragment.binding.recyclerView.addOnScrollListener(
                            scrollListener
                        )
                    } else fragment.binding.recyclerView.run {
                        // Without header items, the main list drops its fling and scroll listeners
                        // and takes nested scrolling. The status bar theme is set with false, and
                        // the app bar collapses without animation. The scroll-state action waits
                        // until the page is rendered.
                        onFlingListener = null
                        isNestedScrollingEnabled = true
                        removeOnScrollListener(scrollListener)
                        fragment.setStatusBarTheme(false)
                        fragment.binding.appBar.setExpanded(false, false)
                        fragment.runWhenPageRendered {
                            CrystalScrollStateAction(false, fragment).invoke()
                        }
                    }
                    // The app bar list is shown whenever headerItems is non-null, so an empty
                    // non-null list still shows it.
                    fragment.binding.appBarRv.setVisible(
                        crystalResponse.headerItems != null
                    )
                    // A map snippet makes the toolbar height 0; without one, null is passed and
                    // setupToolbarHeight picks the height.
                    fragment.setupToolbarHeight(if (crystalResponse.mapSnippetData != null) 0 else null)
                }
            }
            7 -> {
                val mapSnippetData = p1 as CrystalMapSnippetData?
                if (mapSnippetData == null) {
                    fragment.binding.stickyHeader.visibility = View.GONE
                    val scrollProgress = fragment.scrollFraction
                    val headerItems = fragment.viewModel
                        ?.crystalResponseLiveData?.value
                        ?.headerItems
                    fragment.updateHeaderOnScroll(
                        if (CommonUtils.isEmpty(headerItems)) {
                            0f
                        } else {
                            scrollProgress ?: 0f
                        }
                    )
                } else {
                    // With map data, the toolbar is made fully opaque, the sticky header is bound
                    // and shown at scroll progress 1, and the app bar gets the indigo background.
                    fragment.binding.collapsingToolbar.alpha = 1f
                    fragment.binding.stickyHeader.setData(
                        mapSnippetData
                    )
                    fragment.binding.stickyHeader.setScrollProgress(1F)
                    fragment.binding.appBar.setBackgroundColor(
                        ResourceUtils.getColor(R.color.sushi_indigo_050)
                    )
                }
            }
            8 -> {
                val refreshState = p1 as Boolean?
                fragment.viewModel?.cancelRefreshJob()
            }
            9 -> {
                val crystalActionObject = p1 as CrystalActionObject
                val actionItemData = crystalActionObject.actionItemData
                val originData = crystalActionObject.originData
                val apiCallActionListener = crystalActionObject.apiCallActionListener

                // Executing the actionItemData only if fragment or
                // activity are not destroyed
                (if (fragment.isAdded) fragment else null)
                    ?.activity
                    ?.takeUnless { it.isFinishing or it.isDestroyed }
                    ?.apply {
                        // This runs only when the fragment is added and its activity is neither
                        // finishing nor destroyed. Because or does not short-circuit, both flags
                        // are read. A null crystalPageHelper also skips the call.
                        fragment.crystalPageHelper?.performClickAction(
                            actionItemData,
                            originData,
                            null,
                            apiCallActionListener
                        )
                    }
            }
            10 -> {
                // The same updater is applied to both the main list and the app bar list, each
                // only if that adapter exists.
                val updater = p1 as AdapterUpdater
                fragment.universalAdapter?.let { adapter ->
                    updater.updateAdapter(adapter)
                }
                fragment.appBarAdapter?.let { adapter ->
                    updater.updateAdapter(adapter)
                }
            }
            11 -> {
                val paymentState = p1 as String?
                when (paymentState) {
                    "PAYMENT_SUCCESS" -> {
                        // The status is tracked first. Then a success alert is built with the
                        // payable amount formatted into its message. If its actionData is not an
                        // AlertData, no alert is shown, but the shimmer overlay is still hidden.
                        fragment.trackPaymentStatus(paymentState)
                        // The alert closes by itself after 3 seconds.
                        val alertData = CustomAlertHelper.createCustomAlertAction(
                            autoDismissTime = 3,
                            title = ResourceUtils.getString(R.string.post_checkout_payment_success_dialog_title_text),
                            message = ResourceUtils.getFormattedString(
                                R.string.post_checkout_payment_success_message_text,
                                fragment.viewModel?.payableAmount
                            ),
                            animationUrl = "https://cdn.shop.example/assets/ui/Payment_done.json",
                            overlayAnimationUrl = null
                        ).actionData as? AlertData
                        alertData?.let {
                            // The activity is passed inside a WeakReference, so the alert helper
                            // holds no strong reference to it. PollingDismissListener is given as
                            // the alert's listener.
                            CustomAlertHelper.showCustomAlert(
                                activity = WeakReference<Activity>(fragment.activity),
                                alertData = it,
                                listener = PollingDismissListener(
                                    fragment
                                )
                            )
                        }
                        fragment.viewModel?.setShimmerOverlayVisibility(false)
                    }
                }
            }
            12 -> {
                val errorOverlayLoadingDataType = p1 as LoadingErrorOverlayDataType?
                fragment.binding.loadingErrorOverlay.setData(
                    errorOverlayLoadingDataType
                )
                fragment.binding.loadingErrorOverlay.visibility = View.VISIBLE
                fragment.universalAdapter?.let { adapter ->
                    fragment.binding
                        .recyclerView.let { container ->
                            CalvizoUniversalAdapter.attachTrackingOwner(container, fragment)
                        }
                }
                fragment.appBarAdapter?.let { adapter ->
                    fragment.binding
                        .appBarRv.let { container ->
                            CalvizoUniversalAdapter.attachTrackingOwner(container, fragment)
                        }
                }
            }
            13 -> {
                val logoutResponse = p1 as Response<*>?
                fragment.fetchData(forceRefresh = true)
            }
            14 -> {
                val attachContext = p1 as ContextConsumer
                // The consumer gets a context only while the fragment has one; otherwise nothing
                // is attached.
                fragment.context?.let { context ->
                    attachContext.attachContext(context)
                }
            }
            15 -> {
                val actions = p1 as List<ActionItemData>?
                if (fragment.context != null) {
                    fragment.dispatchActions(actions)
                }
            }
            16 -> {
                val actionData = p1 as TrackOrderModel?
                fragment.listener?.replaceCrystalFragment(trackOrderModel = actionData!!)
            }
            17 -> {
                val currentActiveSubscriptionMap = p1 as LinkedHashMap<String, SubscriberMap>?

                if (currentActiveSubscriptionMap == null) {
                    fragment.activeJobs.values.forEach { job -> job?.cancel(null) }
                    fragment.activeJobs.clear()
                    return
                } else {
                    // New jobs are collected apart from activeJobs, so the final sweep cancels
                    // only what is left there, which is jobs whose ids are missing from the new
                    // map. Example: old ids {a, b} and new ids {b, c}. b's old job is removed and
                    // cancelled as b is rebuilt, and c is added. a is cancelled in the sweep,
                    // leaving {b, c}.
                    val updatedJobsMap = WeakHashMap<String, Job>()

                    currentActiveSubscriptionMap.entries.forEach { (id, subscriberMap) ->

                        val oldJob = fragment.activeJobs.remove(id)
                        oldJob?.cancel(null)

                        // Each id gets a fresh job tied to the fragment's view lifecycle. Its data
                        // is forwarded, together with that id's subscriberMap, to
                        // ActionBranchCallback case 4. Reading subscriberUtilsLazy.value creates
                        // the utility on first use.
                        val newJob = fragment.subscriberUtilsLazy.value.handleSubscriberScopeType(
                            id,
                            fragment,
                            fragment.viewLifecycleOwner
                        ) { subscriberData -> ActionBranchCallback(4, fragment, subscriberMap).invoke(subscriberData) }
                        updatedJobsMap[id] = newJob
                    }

                    fragment.activeJobs.values.forEach { job -> job?.cancel(null) }
                    fragment.activeJobs.clear()
                    fragment.activeJobs.putAll(updatedJobsMap)
                }
            }
            18 -> {
                val hasFastForwarded = p1 as Boolean
                // Only true forces a refetch; false leaves the page as it is.
                if (hasFastForwarded) {
                    fragment.fetchData(forceRefresh = true)
                }
            }
            else -> {
                // Every caseId not matched above lands here. A true value resets the view model's
                // prefetched response; false does nothing.
                val trackPageShown = p1 as Boolean
                if (trackPageShown) {
                    fragment.viewModel?.apply {
                        resetPrefetchedResponse()
                    }
                }
            }
        }
    }
}
