/*
 * Routes many unrelated callback interfaces to one stored target object, which each method casts
 * to the type that callback expects. Some callbacks pick their behaviour from the integer kind;
 * scrolling, rating, refresh, location success, failure and date-range callbacks ignore it. get
 * works as a view-model factory, create builds OkHttp event listeners, and onClick and
 * onRetryClicked pick a refresh or retry action by kind. A target and kind that do not match the
 * callback being fired end in a ClassCastException at the cast.
 */
package com.daldelia.quickdelivery.ui.screens.itemSelection

import android.view.View
import androidx.core.util.Supplier
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.daldelia.quickdelivery.ui.screens.personalizedCard.PersonalizedCardFragment
import com.daldelia.quickdelivery.ui.screens.personalizedCard.PersonalizedCardViewModel
import com.daldelia.quickdelivery.ui.screens.print.repositories.BaseCalvizoPrintRepo
import com.daldelia.quickdelivery.ui.screens.print.repositories.UploadToS3PrintRepo
import com.daldelia.quickdelivery.ui.screens.print.repositories.ValidateFilesRepo
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.UploadFilesVM
import com.daldelia.quickdelivery.ui.screens.print.views.uploadFilesBottomSheet.UploadFilesFragment
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.FiltersViewModel
import com.daldelia.quickdelivery.ui.screens.search.viewmodels.SearchViewModel
import com.daldelia.quickdelivery.ui.screens.search.views.EmptySearchListingFragment
import com.daldelia.quickdelivery.ui.screens.search.views.ProductSearchFragment
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarViewHolder
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetVMImpl
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.NitroOverlayViewHolder
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersBottomSheetViewModelImpl
import com.zomato.android.zcommons.webview.ui.WebViewFragment
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.MetricsTracker
import com.zomato.commons.network.models.CallMetric
import com.zomato.sushilib.organisms.stacks.SushiCollapsingCardStack
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceViewModel
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderHistoryFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroVMImpl
import com.zomato.walletkit.wallet.cart.ZWalletBaseCartVMImpl
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetLandingVMImpl
import java.util.Date
import java.util.HashMap
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory
import payments.zomato.paymentkit.paymentspagev5.snippets.LocationFetchCallback
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl

// Multiple interfaces abstraction with dynamic type
class MultiEventDispatcher(
    val target: Any,
    val kind: Int,
) : Supplier<Any>, OnViewClickListener, FeedbackRatingBar.OnRatingChangeListener, DateRangePickerView.DateRangePickerCallback,
    BaseNitroOverlay.OverlayClickInterface<NitroOverlayData>, OnSuccessListener<Any?>, OnFailureListener,
    EventListener.Factory, NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The data argument is neither stored nor read; this constructor only fixes kind at 6 for an
     * AeroBarViewHolder target.
     */
    constructor(aeroBarViewHolder: AeroBarViewHolder, data: AeroBarData) : this(aeroBarViewHolder, 6)

    /**
     * Only the scrolled view is passed on to the stack's handler; the four scroll offsets are
     * ignored.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        SushiCollapsingCardStack.handleScrollChange(target as SushiCollapsingCardStack, v)
    }

    /**
     * The rating value i is unused; the cast alone throws if the target is not an
     * AeroBarViewHolder.
     */
    override fun onRatingChanged(i: Int) {
        // Nothing to handle here; only the holder type is checked.
        target as AeroBarViewHolder
    }

    /**
     * Clears the adapter before reloading so old rows are not shown beside new data; if the
     * adapter is null, the clear is skipped but the reload still runs.
     */
    override fun onRefresh() {
        val target = target as GiftCardBalanceFragment
        target.adapter?.clear()
        target.viewModel.reload()
    }

    /**
     * Kinds 0, 1, 2 and 4 map to their own fragment and view-model types; every other kind reaches
     * the else branch and requires a ProductSearchFragment target.
     */
    override fun get(): Any {
        val target = target
        when (kind) {
            0 -> {
                val fragment = target as ItemSelectionFragment
                // The fragment itself is passed as initialParamsListener, so it must implement
                // that listener type.
                return ItemSelectionViewModel(
                    repository = fragment.repository,
                    snippetInteractionProvider = fragment.cwInteractionProvider,
                    initialParamsListener = fragment
                )
            }

            1 -> {
                val fragment = target as PersonalizedCardFragment
                return PersonalizedCardViewModel(
                    fragment.repository,
                    fragment.cwInteractionProvider,
                    fragment
                )
            }

            2 -> {
                val fragment = target as UploadFilesFragment
                // Reading each lazy's value here runs its initializer at view-model creation; only
                // validateFilesRepo is cast to a nullable type, so it alone may be null.
                return UploadFilesVM(
                    baseCalvizoRepo = fragment.fileSelectionLazy.value as BaseCalvizoPrintRepo,
                    uploadS3Repo = fragment.uploadStateLazy.value as UploadToS3PrintRepo,
                    validateFilesRepo = fragment.uploadConfigLazy.value as ValidateFilesRepo?
                )
            }

            // Builds the same view-model class as the else branch, but from an
            // EmptySearchListingFragment's page config.
            4 -> return SearchViewModel(
                pageConfig = (target as EmptySearchListingFragment)
                    .searchPageConfig
            )

            else -> return SearchViewModel(
                pageConfig = (target as ProductSearchFragment)
                    .searchPageConfig
            )
        }
    }

    /**
     * Kind 15 gives each call a new MetricsTracker that records into the shared map held as
     * target, keyed through the request URL string; every other kind treats target as an
     * EventListener and turns that one listener into a factory for the call.
     */
    override fun create(call: Call): EventListener {
        return when (kind) {
            15 -> {
                @Suppress("UNCHECKED_CAST")
                MetricsTracker(
                    target as HashMap<String, CallMetric>, call.request().url.toString(), null)
            }

            else -> {
                (target as EventListener).asFactory().create(call)
            }
        }
    }

    /**
     * The clicked view is ignored; kinds not matched below fall to the payments view model's
     * bottom-sheet fetch.
     */
    override fun onClick(view: View?) {
        val target = target
        when (kind) {
            3 -> (target as FiltersViewModel).setData(FiltersViewModel.DataSetType.SET)
            8 -> GenericFormBottomSheetVMImpl.handleRetryClick(target as GenericFormBottomSheetVMImpl)
            11 -> with(target as V2FiltersBottomSheetViewModelImpl) {
                fetchPageData(clearButtonActionData)
            }
            // If the fragment has no view model, nothing is fetched; otherwise the landing page is
            // fetched again for that view model's initialCardId.
            19 -> (target as GiftCardLandingPageFragment).viewModel
                ?.let { it.repoPurchase.fetchLandingPage(it.initialCardId) }
            20 -> (target as GiftCardOrderHistoryFragment).viewModel
                ?.refresh(RequestType.NORMAL)
            // orderId is null when the fragment has no arguments or the key is absent, and that
            // null goes to setPageTitle unchanged.
            21 -> with(target as GiftCardOrderSummaryFragment) {
                val orderId = arguments?.getString("KEY_ORDER_ID")

                viewModel?.setPageTitle(orderId)
            }
            22 -> (target as ZomatoMoneyIntroVMImpl).showRefresh(false, null)
            23 -> (target as ZWalletBaseCartVMImpl).loadPage()
            24 -> (target as ZMoneyBottomSheetLandingVMImpl).fetchPageData(false, null)
            else -> (target as PaymentsOptionsViewModelImpl).fetchPaymentsBottomSheetResponse()
        }
    }

    /**
     * Kinds 9 and 10 retry a load-more or the scratch-card data; any other kind reloads the
     * WebViewFragment's own url with headers.
     */
    override fun onRetryClicked() {
        val target = target
        when (kind) {
            9 -> (target as NitroOverlayViewHolder).provider.onLoadMoreRetry(null)
            10 -> with(target as ReferralScratchCardFragment) {
                viewModel?.hitInitialData(params, null)
            }
            else -> (target as WebViewFragment).apply {
                loadUrlWithHeaders(url)
            }
        }
    }

    /**
     * The success value is forwarded unchanged and may be null.
     */
    override fun onSuccess(o: Any?) {
        (target as LocationFetchCallback).invoke(o)
    }

    /**
     * Resolvable failures start the system resolution flow on the activity with request code 2, so
     * the result must be matched by that code; any exception thrown while starting it is tracked
     * instead of propagating.
     */
    override fun onFailure(e: Exception) {
        val context = target as BaseAppCompactActivity
        if (e is ResolvableApiException) {
            try {
                e.startResolutionForResult(context, 2)
            } catch (ex: Exception) {
                ChatEventTracker.trackException(ex, true)
            }
        } else {
            ChatEventTracker.trackException(e, true)
        }
    }

    /**
     * Both range ends are stored first; endDateSelected becomes true only when an end date was
     * picked.
     */
    override fun updateDateRange(start: Date?, end: Date?) {
        val dateRangePickerViewModelImpl = target as DateRangePickerViewModel
        dateRangePickerViewModelImpl.startDate = start
        dateRangePickerViewModelImpl.endDate = end
        dateRangePickerViewModelImpl.endDateSelected.value = end != null

        val formatter = dateRangePickerViewModelImpl.dateFormat
        // With an end date, event code 0 is sent with both dates formatted; without one, code 12
        // is sent with the end-date placeholder string as the second value.
        end?.let {
            // The callback is read through get(), and the event is skipped when that returns null.
            dateRangePickerViewModelImpl.callback.get()?.onEventsLoaded(
                0,
                formatter.format(start),
                formatter.format(it)
            )
        } ?: apply {
            dateRangePickerViewModelImpl.callback.get()?.onEventsLoaded(
                12,
                formatter.format(start),
                ResourceUtils.getString(R.string.endDate)
            )
        }

        (dateRangePickerViewModelImpl).apply {
            // Removing the pending runnable before reposting debounces updates: if updateDelay
            // were 500 ms and two changes arrived 100 ms apart, only one run would happen, 500 ms
            // after the second change, carrying its dates.
            handler.removeCallbacks(updateRunnable)
            // The runnable reads its dates from its own fields, so they must be set before it is
            // posted.
            updateRunnable.apply {
                this.startDate = start
                this.endDate = end
            }
            handler.postDelayed(updateRunnable, updateDelay)
        }
    }
}
