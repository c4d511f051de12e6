/*
 * Dispatches small posted jobs by an integer type, and each job casts target to the one class it
 * expects. A caller must therefore pair each type with a target of that class, or run throws
 * ClassCastException. Several jobs first check that a fragment or activity is still alive, then
 * adjust a view, fire a callback or start an animation, while others report errors or close
 * resources. Type 13 instead batches analytics events in AnalyticsManager's shared pending list
 * and flushes them together.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.WindowManager
import android.view.animation.CycleInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.google.common.util.concurrent.ClosingFuture
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.events.core.Event
import com.daldelia.blinkitanalytics.networking.AnalyticsConfigFetcher
import com.daldelia.quickdelivery.common.custom.camera.main.BCameraActivity
import com.daldelia.quickdelivery.ui.screens.print.views.DeferredAction
import com.daldelia.quickdelivery.ui.screens.webView.WebViewFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.android.locationkit.fetcher.SingletonFactory
import com.zomato.android.locationkit.ui.CustomMapView
import com.zomato.android.zcommons.aerobar.MultiCardAeroBarView
import com.zomato.android.zcommons.aerobar.V2AeroBarItemView
import com.zomato.android.zcommons.anim.DineActionProgressHolder
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R as UiLibR
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import java.util.logging.Level
import java.util.logging.Logger

// Runs one of several posted tasks on its target, chosen by type.
class LoginTaskRunnable(val target: Any?, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val loginFragment = target as FragmentLoginV2
                // Playback is left alone once the fragment has fallen below CREATED or a location
                // request is flagged, so a late post cannot toggle it then.
                if (loginFragment.isFragmentAtLeast(Lifecycle.State.CREATED) && !loginFragment.locationRequested) {
                    loginFragment.binding.media.togglePlayback()
                }
            }
            1 -> {
                val sheetFragment = target as PhoneLoginBottomSheetFragment
                if (sheetFragment.isFragmentAtLeast(Lifecycle.State.CREATED)) {
                    // Focus is requested before showSoftInput, since the keyboard is shown for the
                    // focused view. The always-visible window mode is applied only when the sheet
                    // has a dialog with a window.
                    sheetFragment.binding.inputPhone.requestFocus()
                    val inputField = sheetFragment.binding.inputPhone
                    (inputField.context.getSystemService("input_method") as InputMethodManager).showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
                    sheetFragment.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
            2 -> {
                val throwable = target as Throwable
                // An UnknownHostException, raised when a host name cannot be resolved, is not
                // reported. Any other throwable goes to Crashlytics, and a failure inside
                // reporting is only printed, so this case never rethrows it.
                if (throwable !is UnknownHostException) {
                    try {
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                }
            }
            8 -> {
                val autoCloseable = target as AutoCloseable
                try {
                    autoCloseable.close()
                } catch (e: Exception) {
                    // The interrupt flag is restored so later code on this thread still sees the
                    // interruption after it is swallowed. Every Exception is then logged as a
                    // warning under ClosingFuture's logger name, while Errors still propagate.
                    if (e is InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                    Logger.getLogger(ClosingFuture::class.java.name).log(Level.WARNING, "thrown by close()", e)
                }
            }
            13 -> {
                // Queue the event and flush the queue once more than five are pending.
                val pendingEvents = AnalyticsManager.pendingEvents
                pendingEvents.add(target as Event)
                // The check is strictly greater than five, so the sixth event triggers the flush:
                // with five queued, adding one makes six, and all six are sent in queue order.
                if (pendingEvents.size > 5) {
                    for (event in pendingEvents) {
                        val eventName = event.eventName
                        val integrations = AnalyticsManager.initialConfig?.getIntegrations(eventName)
                        // When no default or cached config is held or the event has no entry, the
                        // event goes only to the JUMBO client under one default table.
                        val tableNamesByIntegration = integrations?.mapValues { it.value?.tableNames }
                            ?: mapOf("JUMBO" to listOf("calvizo_app_events"))
                        // The dev log gets every integration name and all table names flattened
                        // into one list, and an integration whose tableNames is null adds no
                        // tables. For example, {A:[t1], B:null} logs keys A and B with tables
                        // [t1].
                        AnalyticsManager.logDevEvent(
                            eventName,
                            event.getProperties(),
                            tableNamesByIntegration.keys,
                            tableNamesByIntegration.values.filterNotNull().flatten()
                        )
                        // An integration is sent to only if AnalyticsManager.clients holds a
                        // client under that name, and others are skipped silently. dispatchEvent
                        // receives that integration's own tableNames, which may be null.
                        for ((integration, tableNames) in tableNamesByIntegration) {
                            AnalyticsManager.clients[integration]?.let { client ->
                                AnalyticsManager.dispatchEvent(client, event, tableNames)
                            }
                        }
                    }
                    // The queue is emptied only after every event has been dispatched, and the
                    // analytics config is then requested again, once per flush.
                    pendingEvents.clear()
                    AnalyticsConfigFetcher.retrieveAnalyticsConfig()
                }
            }
            14 -> (target as BCameraActivity).bindCameraUseCases()
            // Acts as a back press on the fragment's host activity, and nothing happens when the
            // fragment has no activity.
            15 -> (target as WebViewFragment).activity?.onBackPressed()
            16 -> {
                val appDebugEventsTracking = target as AppDebugEventsTracking
                try {
                    // Any throwable from serializing the record or saving it under
                    // app_debug_events goes to Jumbo.logError instead of escaping run.
                    Jumbo.saveEvent("app_debug_events", AppDebugEventsTracking.toJson(appDebugEventsTracking), null, false)
                } catch (th: Throwable) {
                    Jumbo.logError(th)
                }
            }
            17 -> {
                val customMapView = target as CustomMapView
                // Turns every map gesture back on through the map's UI settings.
                customMapView.googleMap.uiSettings.setAllGesturesEnabled(true)
            }
            18 -> (target as MultiCardAeroBarView).setAeroBarItems()
            19 -> {
                // Short horizontal shake.
                val itemView = target as V2AeroBarItemView
                // With a single value, the animation starts from the view's current translationX.
                // CycleInterpolator(2) runs two sine cycles in 400 ms, so from 0 the view swings
                // between -8 and 8 pixels twice and ends back at 0.
                val animator = ObjectAnimator.ofFloat(itemView, "translationX", -8.0f)
                animator.duration = 400L
                animator.interpolator = CycleInterpolator(2.0f)
                animator.start()
            }
            20 -> {
                // SingletonFactory(1) is the shared no-op action: it only returns Unit.
                (target as DineActionProgressHolder).crossFade(false) { SingletonFactory(1).invoke() }
            }
            21 -> {
                val coordinatorLayout = target as CoordinatorLayout
                coordinatorLayout.parent.requestLayout()
            }
            22 -> {
                // The cap is 60% of screen height, e.g. 1200 px on a 2000 px screen. A list
                // measured at 1500 px is cut to 1200 px, and one at 1000 px keeps its height.
                val height = (ViewUtils.getScreenHeight() * 0.6).toInt()
                val blurDialogFragment = target as ZBlurDialogFragment
                if (blurDialogFragment.rv.measuredHeight > height) {
                    val layoutParams = blurDialogFragment.rv.layoutParams
                    layoutParams.height = height
                    // Assigning the params back makes the view apply the new height.
                    blurDialogFragment.rv.layoutParams = layoutParams
                }
            }
            23 -> {
                val pillView = target as PillView
                val filterItem = pillView.filterItem
                // The tooltip is shown only when the pill has a filter item, that item has a
                // tooltip and a listener is set. The button is handed over only as a
                // WeakReference.
                if (filterItem != null) {
                    val tooltip = filterItem.tooltip
                    if (tooltip != null) {
                        val listener = pillView.listener
                        if (listener != null) {
                            val weakReference = WeakReference<View?>(pillView.zPillButton)
                            listener.showTooltip(weakReference, tooltip, pillView.filterItem?.id)
                        }
                    }
                }
            }
            24 -> {
                val deferredAction = target as DeferredAction
                deferredAction.invoke()
            }
            25 -> {
                (target as GenericFormBottomSheet).startVisibleItemNotifier()
            }
            26 -> {
                val fragment = target as GenericListingFragment?
                if (fragment != null) {
                    // Retry runs only while the fragment is added and its activity is neither
                    // finishing nor destroyed. A null target or any failed check makes this a
                    // no-op.
                    val addedFragment = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity != null) {
                            val activeActivity = if (!activity.isFinishing && !activity.isDestroyed) activity else null
                            if (activeActivity != null) {
                                fragment.viewModel?.retry()
                            }
                        }
                    }
                }
            }
            27 -> {
                val dialogFragment = target as GenericSnippetDialogFragment
                val view = dialogFragment.view
                val viewHeight = view?.height ?: 0
                val screenHeight = ViewUtils.getScreenHeight().toFloat()
                // The trigger and the new height use different defaults when dialogData or its
                // ratio is null. The list is resized once the view is taller than half the screen,
                // and then set to 30% of it. A missing view counts as height 0 and never triggers
                // this.
                val heightRatio = dialogFragment.dialogData?.dialogHeightRatio ?: 0.5f
                // Example: on a 2000 px screen with no ratio the threshold is 1000, so a 1200 px
                // view shrinks the list to 600 px. With a ratio of 0.7, the threshold and the new
                // height are both 1400 px.
                if (viewHeight > (screenHeight * heightRatio).toInt()) {
                    val layoutParams = dialogFragment.recyclerView.layoutParams
                    if (layoutParams != null) {
                        val screenHeight2 = ViewUtils.getScreenHeight().toFloat()
                        val heightRatio2 = dialogFragment.dialogData?.dialogHeightRatio ?: 0.3f
                        layoutParams.height = (screenHeight2 * heightRatio2).toInt()
                    }
                    dialogFragment.recyclerView.layoutParams = layoutParams
                    // Once the list is capped it gets a vertical scroll bar, and the footer is
                    // raised by sushi_spacing_mini, or by 0 when the fragment has no context.
                    dialogFragment.recyclerView.isVerticalScrollBarEnabled = true
                    val footerContainer = dialogFragment.footerContainer
                    val context = dialogFragment.context
                    footerContainer.elevation = if (context != null) ViewUtils.getDimension(UiLibR.dimen.sushi_spacing_mini, context) else 0.0f
                }
            }
            // Any type not matched here, including 3 to 7 and 9 to 12, reaches the else branch,
            // which needs an AnimatorSet target and starts it through
            // DetailedScratchCardActivityV2.startSet.
            28 -> (target as ReferralScratchCardFragment).clickEnabled = true
            else -> DetailedScratchCardActivityV2.startSet(target as AnimatorSet)
        }
    }
}
