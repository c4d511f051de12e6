/*
 * Lazily builds or runs one of many unrelated values from a single object, with an integer kind
 * choosing both how target is cast and what is produced. Each invoke re-runs the chosen branch, so
 * constructor-style kinds give a new instance per call, while ViewModel kinds hand back whatever
 * the activity's ViewModelStore already holds. Some kinds perform a side effect and return Unit,
 * others return a value that may be null. A kind with no branch, or a target of the wrong type,
 * fails with an exception rather than returning a default.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v3

import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.core.util.Supplier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.feedbackRatingBar.FeedbackRatingBar
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.interfaces.PageLevelToolbarCallbacks
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FeedbackBinding
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview.NoContentView
import com.calvizo.consumerappsdk.ui.screens.address.map.MapActivity
import com.calvizo.consumerappsdk.ui.screens.address.map.SaveAddressViewModel
import com.calvizo.consumerappsdk.ui.screens.address.saveaddress.SaveAddressFragmentCallbacks
import com.calvizo.consumerappsdk.ui.screens.address.saveaddress.SaveAddressFragment
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.UserAddressesViewModel
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views.UserAddressesActivity
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views.UserAddressesFragment
import com.calvizo.consumerappsdk.ui.screens.home.helpers.ConfigCallHelper
import com.calvizo.consumerappsdk.ui.screens.home.interfaces.HomeConfigListener
import com.calvizo.consumerappsdk.ui.screens.login.view.ActivityLogin
import com.calvizo.consumerappsdk.ui.screens.login.view.PhoneLoginBottomSheetFragment
import com.calvizo.consumerappsdk.ui.screens.login.viewmodel.LoginViewModel
import com.calvizo.droiddex.network.NetworkPerformanceManager
import com.calvizo.droiddex.network.utils.NetworkPerformanceLogger
import com.calvizo.monitoring.anr.watcher.DroidLibsAnrWatcher
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger.FragmentStackListener
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger.RvLoggerHelper
import com.calvizo.performance.jumbo.models.CompositeTrace
import com.calvizo.preferences.sharedpreferences.SharedPreferencesWrapper
import com.daldelia.blinkitanalytics.ScreenAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenInfo
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsOrderStatusCallback
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalOrderStatusCallback
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModel
import com.daldelia.quickdelivery.ui.screens.degraded.DegradedCwFragment
import com.daldelia.quickdelivery.ui.screens.eCard.ECardFragment
import com.daldelia.quickdelivery.ui.screens.itemSelection.ItemSelectionBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryActivity
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.daldelia.quickdelivery.ui.screens.print.views.countryselectionbottomsheet.CountrySelectionFragmentForDialog
import com.daldelia.quickdelivery.ui.screens.productListing.repo.FiltersRepository
import com.daldelia.quickdelivery.ui.screens.searching.SearchBarFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

/**
 * Shared lazy initializer: [kind] selects which value is produced from [target].
 */
class DispatchingSupplier(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * The caller must pair kind with a matching target type, since every branch casts target
     * without checking it first.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val rootView = target as View
                // id always holds the view last looked up, so when any check fails the error names
                // the first missing view; for example, if the cross icon is absent, id is
                // R.id.cross_icon at the throw.
                var id: Int = R.id.bottom_button_barrier
                // All three barriers must exist in the layout even though none of them is passed
                // to the binding.
                if (ViewBindings.findChildViewById<Barrier>(rootView, id) != null) {
                    id = R.id.button
                    val button = ViewBindings.findChildViewById<ZTextView>(rootView, id)
                    if (button != null) {
                        id = R.id.cross_icon
                        val crossIcon = ViewBindings.findChildViewById<ZIconFontTextView>(rootView, id)
                        if (crossIcon != null) {
                            id = R.id.left_media
                            val leftMedia = ViewBindings.findChildViewById<BMediaView>(rootView, id)
                            if (leftMedia != null) {
                                id = R.id.rating_bar
                                val ratingBar = ViewBindings.findChildViewById<FeedbackRatingBar>(rootView, id)
                                if (ratingBar != null) {
                                    id = R.id.start_button_barrier
                                    if (ViewBindings.findChildViewById<Barrier>(rootView, id) != null) {
                                        id = R.id.subtitle
                                        val subtitle = ViewBindings.findChildViewById<ZTextView>(rootView, id)
                                        if (subtitle != null) {
                                            id = R.id.title
                                            val title = ViewBindings.findChildViewById<ZTextView>(rootView, id)
                                            if (title != null) {
                                                id = R.id.top_button_barrier
                                                if (ViewBindings.findChildViewById<Barrier>(rootView, id) != null) {
                                                    // The root itself becomes the binding's root, so the
                                                    // inflated layout's top view has to be a
                                                    // ConstraintLayout.
                                                    val layout = rootView as ConstraintLayout
                                                    return FeedbackBinding(layout, button, crossIcon, leftMedia, ratingBar, subtitle, title)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing; the resource name of the failing
                // id goes into the message.
                val missingId: String = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            1 -> {
                // Tracking happens only when the toolbar object also implements ScreenInfo and has
                // a non-null attributes model; otherwise nothing is sent.
                val view = target as PageLevelToolbarCallbacks
                val screenAttributesModel = (view as? ScreenInfo)?.screenAttributesModel
                if (screenAttributesModel != null) {
                    // Only the event name of a copy is replaced, so the view's own attributes
                    // model keeps its original event name.
                    ScreenAnalytics.trackScreen(screenAttributesModel.copy(eventName = AnalyticsEvent.BottomTabVisit.event))
                }
                return Unit
            }
            2 -> {
                val builder = AppErrorEvent.newBuilder("NO_CONTENT_VIEWED")
                val view = target as NoContentView
                val data = view.data
                // Maps the numeric view type to a label; types 2 and 8 share one label, -1 is
                // DEFAULT, and any other number falls to TYPE_UNKNOWN, e.g. 9 gives
                // TYPE_VPN_CONNECTED and 10 gives TYPE_UNKNOWN.
                builder.errorType = when (data.ncvType) {
                    -1 -> "DEFAULT"
                    0 -> "TYPE_CUSTOM"
                    1 -> "TYPE_NO_INTERNET"
                    2, 8 -> "TYPE_SOMETHING_WRONG"
                    3 -> "TYPE_EMPTY_CONTENT"
                    4 -> "TYPE_EMPTY_ADDRESS"
                    5 -> "TYPE_EMPTY_WALLET"
                    6 -> "TYPE_EMPTY_FILTER"
                    7 -> "TYPE_NO_IMPORT_ADDRESS"
                    9 -> "TYPE_VPN_CONNECTED"
                    else -> "TYPE_UNKNOWN"
                }
                // A null screenType leaves the message, context, page name and entity id all null
                // on the event.
                builder.errorMessage = data.screenType?.errorMessage
                builder.errorContext = view.data.screenType?.stackTrace
                // Locale.ROOT keeps the page name's upper-casing the same on every device locale,
                // unlike the default locale, which can change letters such as i.
                builder.pageName = view.data.screenType?.pageName?.uppercase(Locale.ROOT)
                builder.entityId = view.data.screenType?.url
                return builder.build()
            }
            3 -> {
                val activity = target as MapActivity
                return MapActivity.obtainViewModel(activity)
            }
            4 -> {
                val fragment = target as SaveAddressFragment
                val creator = SaveAddressFragmentCallbacks(fragment)
                // Scoping the ViewModel to the activity, not the fragment, lets it survive the
                // fragment and be shared with anything else in that activity asking for the same
                // class; the factory runs only when none exists yet.
                val activity = fragment.requireActivity()
                val factory = ViewModelFactory(SaveAddressViewModel::class.java, creator)
                return ViewModelProvider(activity, factory).get(SaveAddressViewModel::class.java)
            }
            5 -> {
                val activity = target as UserAddressesActivity
                return UserAddressesActivity.createViewModel(activity)
            }
            6 -> {
                val creator = ViewModelSupplier(21) as Supplier<UserAddressesViewModel>
                // As with the save-address branch, the ViewModel lives in the activity's store, so
                // repeated calls return the same instance.
                val activity = (target as UserAddressesFragment).requireActivity()
                val factory = ViewModelFactory(UserAddressesViewModel::class.java, creator)
                return ViewModelProvider(activity, factory).get(UserAddressesViewModel::class.java)
            }
            7 -> {
                val activity = (target as ConfigCallHelper).activity
                // Returns null when the helper's activity does not implement HomeConfigListener,
                // so callers must handle a missing listener.
                return activity as? HomeConfigListener
            }
            8 -> {
                val activity = target as ActivityLogin
                return ActivityLogin.resolveLoginArguments(activity)
            }
            9 -> {
                val fragment = target as PhoneLoginBottomSheetFragment
                // Runs the OTP send each time this kind is invoked; the result is just Unit.
                fragment.sendOtp()
                return Unit
            }
            10 -> {
                val viewmodel = target as LoginViewModel
                // Combines the IO dispatcher with the view model's error handler into one
                // coroutine context, so coroutines launched with it run on IO and route uncaught
                // exceptions to that handler.
                return Dispatchers.IO.plus(LoginViewModel.ErrorHandler(CoroutineExceptionHandler.Key, viewmodel))
            }
            11 -> {
                val manager = target as NetworkPerformanceManager
                // Wraps the manager's current logger; a new wrapper is built on every call.
                return NetworkPerformanceLogger(manager.getLogger())
            }
            12 -> {
                val watcher = target as DroidLibsAnrWatcher.WatchdogThread
                // Resetting counter to 0 and clearing reported lets the watchdog report a later stall
                // again instead of treating it as already reported.
                watcher.counter.set(0L)
                watcher.reported.set(false)
                return Unit
            }
            13 -> {
                val helper = target as RvLoggerHelper
                // Each call builds a fresh listener bound to the same helper.
                return FragmentStackListener(helper)
            }
            14 -> {
                val compositeTrace = target as CompositeTrace
                // Sub-traces are keyed by name, so two sub-traces sharing a name collapse to the
                // one seen last; an empty attribute map becomes null instead of the string of an
                // empty map.
                val subTraces = compositeTrace.subTraces.values.associate { subTrace ->
                    subTrace.name to AppMetricEvent.SubTraceData(
                        subTrace.duration,
                        subTrace.startThreadType.orEmpty(),
                        subTrace.endThreadType.orEmpty(),
                        subTrace.attributes.takeIf { it.isNotEmpty() }?.toString(),
                    )
                }
                // Keys are upper-cased to START_THREAD_TYPE and END_THREAD_TYPE before the trace's
                // own attributes are merged.
                val attributes = hashMapOf(
                    "start_thread_type".uppercase(Locale.ROOT) to compositeTrace.startThreadType,
                    "end_thread_type".uppercase(Locale.ROOT) to compositeTrace.endThreadType,
                )
                // Added after the thread types, so a trace attribute with either upper-cased key
                // overwrites the thread type value.
                attributes.putAll(compositeTrace.attributes)
                val builder = AppMetricEvent.create(compositeTrace.name)
                // Duration is narrowed to Float, as the event builder takes it in that form.
                builder.duration = compositeTrace.duration.toFloat()
                // Copying into a LinkedHashMap keeps the sub-traces in the order associate
                // produced them.
                builder.subTraces = LinkedHashMap(subTraces)
                // A thread type not yet set is left out of the metadata rather than sent empty.
                @Suppress("UNCHECKED_CAST")
                builder.addMetadata(attributes.filterValues { it != null } as Map<String, String>)
                return builder.build()
            }
            // Returns a new editor; nothing is stored until the caller applies or commits it.
            15 -> return (target as SharedPreferencesWrapper).sharedPreferences.edit()
            18 -> {
                // The connection is read from the shared reference at call time, so whatever
                // element holds when this runs is the connection that gets disconnected.
                val tempConn = target as Ref.ObjectRef<*>
                (tempConn.element as HttpsURLConnection).disconnect()
                return Unit
            }
            19 -> {
                // Every guard must pass before dismissing: the sheet exists, is added, and its
                // activity is neither finishing nor destroyed; otherwise the call does nothing.
                val sheet = target as GenericBottomSheet?
                if (sheet != null && sheet.isAdded) {
                    val activity = sheet.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        sheet.dismissIfDetached(true)
                    }
                }
                return Unit
            }
            20 -> {
                val mViewModel = target as TipsCartVMImpl
                // A new callback is made on each call, all bound to the same view model.
                return TipsOrderStatusCallback(mViewModel)
            }
            21 -> {
                return CrystalOrderStatusCallback(target as CrystalViewModel)
            }
            22 -> {
                val mFragment = target as DegradedCwFragment
                // Inner-class instances keep a reference to the fragment they were created from,
                // one new manager per call.
                return mFragment.DegradedCwActionManager()
            }
            23 -> {
                return (target as ECardFragment).ShareSnapshotActionHandler()
            }
            24 -> {
                return (target as ItemSelectionBottomSheetFragment).BottomSheetActionManager()
            }
            25 -> {
                val bundle = (target as PdpGalleryFragment).arguments
                // Yields null when the fragment has no arguments, the key is absent, or the stored
                // value is not a PdpModel.
                return bundle?.getSerializable("model") as? PdpGalleryActivity.PdpModel
            }
            26 -> {
                // The message comes from the quickdelivery module's string resources, so it
                // follows the fragment's current locale.
                val message = (target as CountrySelectionFragmentForDialog).getString(com.daldelia.quickdelivery.R.string.no_country_results_found)
                val textData = TextData(message, ColorData("grey", "700"), TextSizeData("medium", "400"))
                val header = ImageTextDataTypeHeader(titleData = textData)
                // A one-item list holding a single header snippet, suitable to show in place of an
                // empty country result list.
                return listOf(CwBaseSnippetModel("image_text_vr_type_header", header))
            }
            27 -> {
                // Builds a new inner context object tied to this repository on each call.
                return (target as FiltersRepository).SelectedFilterContext()
            }
            28 -> {
                val fragmentArgument = (target as SearchBarFragment).arguments
                if (fragmentArgument != null) {
                    // From API 33 the typed getSerializable is used; older versions fall back to
                    // the untyped call with a safe cast.
                    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        fragmentArgument.getSerializable("fragment_data", SearchBarFragment.SearchingFragmentModel::class.java)
                    } else {
                        fragmentArgument.getSerializable("fragment_data") as? SearchBarFragment.SearchingFragmentModel
                    }
                    if (result != null) {
                        return result
                    }
                }
                // Falls back to a default model when there are no arguments or the stored value is
                // missing or of another type, so this kind never returns null.
                return SearchBarFragment.SearchingFragmentModel()
            }
        }
        // Reached by any kind without a branch, such as 16, 17 or a negative number.
        throw IllegalArgumentException("No value for kind $kind")
    }
}
