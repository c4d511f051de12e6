/*
 * Runs one deferred action, chosen by caseId, and reads that action's arguments from primary,
 * secondary and tertiary by casting them to the types the chosen case expects. Cases 0 to 2 return
 * an AppErrorEvent and case 3 an AppMetricEvent, case 7 returns the created network service, and
 * every other case acts on views, the store or callbacks and returns Unit. Whoever creates the
 * task must store values whose runtime types match the chosen case; a value of the wrong type, or
 * a null where a non-null cast is used, throws when invoke runs. The secondary constructors only
 * reorder the arguments, and the three-argument one always selects case 13.
 */
package com.calvizo.analytics.core.jumbo.tables.error.helper

import android.view.ViewGroup
import android.animation.Animator
import android.content.Context
import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import com.calvizo.appupdate.playstore.ViewBindingLambda
import com.calvizo.base.utility.extensions.ActionFunction
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PrintDiscardData
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.helper.DigitAnimationController
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1VH
import com.calvizo.calvizoCommonsKit.utils.StoreProvider
import com.calvizo.calvizoCommonsKit.utils.helpers.ShakeDetectionHelper
import com.calvizo.network.NetworkKit
import com.daldelia.quickdelivery.base.cart.CartActionHelper
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.curator.ChatDataMapper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Deferred task whose work is selected by [caseId]; the three stored values are its captured arguments.
 */
class ErrorReportTask(
    val primary: Any?,
    val caseId: Int,
    val secondary: Any?,
    val tertiary: Any?,
) : Function0<Any> {

    /**
     * The first parameter becomes secondary and the second becomes primary, so argument order
     * differs from the primary constructor.
     */
    constructor(secondary: String, primary: Serializable, tertiary: Serializable, caseId: Int) : this(primary, caseId, secondary, tertiary)
    /**
     * Packs a Retrofit failure for case 13: the callback goes to secondary, the call to tertiary
     * and the throwable to primary, which is exactly how case 13 unpacks them.
     */
    constructor(secondary: Callback<*>, tertiary: Call<*>, primary: Throwable) : this(primary,13, secondary, tertiary)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {

        // Any caseId outside 0 to 13 falls to the else branch, which treats primary as a
        // GiftCardBalanceFragment.
        when(caseId) {
            // Case 0 accepts a null throwable, leaving the message, class name and context null;
            // secondary is the error type and tertiary is the page name.
            0 -> {
                val builder = AppErrorEvent.newBuilder("IMAGE_LOADING_ERROR")
                val throwable = primary as Throwable?
                builder.errorMessage = throwable?.localizedMessage
                builder.errorClassName = throwable?.javaClass?.simpleName
                builder.errorContext = throwable?.stackTraceToString()
                builder.errorType = secondary as String?
                builder.pageName = tertiary as String?
                return builder.build()
            }
            1 -> {
                val builder = AppErrorEvent.newBuilder("CRASH_DETECTED")
                // Unlike case 0, the throwable and the thread must both be non-null here, and
                // secondary holds the page name instead of the error type.
                val throwable = primary as Throwable
                builder.errorMessage = throwable.localizedMessage
                builder.errorClassName = throwable.javaClass.simpleName
                builder.errorContext = throwable.stackTraceToString()
                builder.pageName = secondary as String?
                builder.threadName = (tertiary as Thread).name
                return builder.build()
            }
            2 -> {
                val builder = AppErrorEvent.newBuilder("DEVICE_LOCATION_FETCH_ERROR")
                builder.errorType = secondary as String?
                val exception = primary as Exception
                builder.errorMessage = exception.localizedMessage
                builder.errorClassName = exception.javaClass.simpleName
                builder.errorContext = exception.stackTraceToString()
                builder.pageName = tertiary as String?
                return builder.build()
            }
            3 -> {
                // Primary must be a ConcurrentHashMap of gauges and tertiary a LinkedHashMap of
                // metadata; secondary is the screen id.
                val builder = AppMetricEvent.create("VIEW_METRICS")
                builder.screenId = secondary as String?
                builder.setGaugeData(primary as ConcurrentHashMap<String, AppMetricEvent.Gauge>)
                builder.addMetadata(tertiary as LinkedHashMap<String, String>)
                return builder.build()
            }
            4 -> {
                val view = secondary as ZTextView
                val matcher = ViewBindingLambda(13, view, ActionFunction(27))
                (primary as DigitAnimationController).runningAnimators.removeAll { animator: Animator -> matcher(animator) as Boolean }
                // When text data is present, its text is first overwritten with the view's current
                // text and then reapplied; when it is absent, the view is set to empty text.
                val data = tertiary as TextData?
                if (data != null) {
                    data.text = view.text.toString()
                    ViewUtils2.setTextData(view, ZTextData.create(type = 6, textData = data))
                } else {
                    ViewUtils2.setTextData(view, ZTextData.create(type = 6, textData = TextData("")))
                }
                return Unit
            }
            5 -> {
                // Reads the container's current laid-out height, which is 0 before the container
                // has been measured, so the computed size is then 0 as well.
                val height = (secondary as BStoriesSnippetType1VH).binding.bgMediaContainer.height.toFloat()
                // Size scales the container height, e.g. ratio 0.5 on a 400px container gives 200;
                // the height matches the parent.
                val size = ((tertiary as AnimationData).heightRatio * height).toInt()
                ViewUtils2.setViewSize(primary as ZLottieAnimationView, size, ViewGroup.LayoutParams.MATCH_PARENT)
                return Unit
            }
            6 -> {
                // Tracking runs before the activity check, so the event is recorded even when the
                // shake callback is skipped.
                AnalyticsHelper.track(primary as TrackingSource)
                val context = secondary as Context
                val activity = ViewUtils2.getActivity(context)
                // The shake callback runs only when the context resolves to an activity that is
                // neither finishing nor destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val callbacks = CommonsKitConfig.getCallbacks()
                    val items = (tertiary as ShakeDetectionHelper).actionItems
                    callbacks.onShakeDetected(context, items)
                }
                return Unit
            }
            7 -> {
                val serviceClass = primary as Class<*>
                val serviceName = secondary as String
                val baseUrl = tertiary as String
                // Creating the service is tried at most twice. On the first failure the error is
                // logged, NetworkKit preferences are reset and the call is repeated; a second
                // failure is not caught and reaches the caller.
                return try {
                    NetworkKit.createService(serviceClass, serviceName, baseUrl)
                } catch (e: Throwable) {
                    Timber.d(Throwable("ReInit Network Kit for $serviceName $serviceClass", e))
                    NetworkKit.networkKitPreferences.reset()
                    NetworkKit.createService(serviceClass, serviceName, baseUrl)
                }
            }
            8 -> {
                // The promotion reset is dispatched to the store before the cart action is handled
                // with the context in primary.
                StoreProvider.getStore().dispatch(PromotionDependentPaymentActions.Reset)
                val data = secondary as PrintDiscardData
                val type = data.type
                val actionData = data.data
                val actionIdentifier = (tertiary as ActionItemData).actionIdentifier
                CartActionHelper.handleCartAction(primary as Context, type, actionData, actionIdentifier)
                return Unit
            }
            9 -> {
                val view = primary as PillView
                view.updateSelectionState()
                // Haptic feedback is enabled on the button just before it is performed, so the
                // view's feedback setting does not suppress it.
                view.zPillButton.isHapticFeedbackEnabled = true
                view.zPillButton.performHapticFeedback(6)
                view.notifyPillClicked(secondary as FilterObject.FilterItem, tertiary as PillRenderer.PillData)
                return Unit
            }
            10 -> {
                val activity = primary as NewTicketActivity
                val value = secondary as String
                // The date range is stored before the form is validated with the same value.
                activity.setDateRange(value, tertiary as ChatInputDateRangePickerData)
                activity.validateFormInput(value)
                return Unit
            }
            11 -> {
                val fragment = primary as ChatFormFragment
                val formView = fragment.dynamicFormView
                val value = secondary as String
                // When the fragment has no form view, the field update is skipped but validation
                // still runs.
                if (formView != null) {
                    formView.updateFieldValue(value, ChatDataMapper.formatDateRange(tertiary as ChatInputDateRangePickerData))
                }
                fragment.validateFormInput(value)
                return Unit
            }
            // Case 12 hands a Retrofit response to the callback held in primary, while case 13
            // hands a failure to the callback held in secondary.
            12 -> {
                val call = secondary as Call<Any?>
                val response = tertiary as Response<Any?>
                (primary as Callback<Any?>).onResponse(call, response)
                return Unit
            }
            13 -> {
                (secondary as Callback<Any?>).onFailure(tertiary as Call<Any?>, primary as Throwable)
                return Unit
            }
            else -> {
                val fragment = primary as GiftCardBalanceFragment
                // tabsIndex is null when there is no adapter and -1 when no TransactionTabsData
                // item exists; in both of these cases nothing is removed.
                val tabsIndex = fragment.adapter?.items?.indexOfFirst { it is TransactionTabsData }
                if (tabsIndex != null) {
                    // Drop every item below the transaction tabs before adding the new category
                    if (fragment.adapter?.items?.size != null && tabsIndex != Int.MIN_VALUE && tabsIndex != -1) {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            // Example: with 10 items and the tabs at index 3, removal starts at
                            // index 4 and takes 10 - 3 - 1 = 6 items, so the tabs become the last
                            // item.
                            val start = tabsIndex + 1
                            val size = fragment.adapter?.items?.size
                            adapter.removeItems(start, size!! - tabsIndex - 1)
                        }
                    }
                }
                val list = ArrayList<UniversalRvData>()
                val data = secondary as TransactionCategoryData
                val transactions = data.transactionsList
                // A non-empty transaction list is appended after the tabs. An empty or null list
                // instead adds the empty-state snippet built from tertiary, which may itself be
                // null.
                if (!transactions.isNullOrEmpty()) {
                    data.transactionsList?.let {
                        for (item in it) {
                            list.add(item)
                        }
                    }
                } else {
                    fragment.adapter?.let {
                        val emptyState = GiftCardBalanceFragment.createEmptyStateSnippet(tertiary as TabsEmptyStateData?)
                        it.addItem(it.items.size, emptyState)
                    }
                }
                fragment.adapter?.let {
                    // This runs in both branches, so in the empty-state case an empty list is
                    // added after the snippet.
                    it.addItems(it.items.size, list)
                }
                list.clear()
                return Unit
            }
        }
    }
}
