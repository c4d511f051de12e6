/*
 * Routes callbacks from many listener interfaces through one object whose selector value picks the
 * action and whose target is cast to whatever that action needs. Activity results cover intent
 * launches, permission requests and address imports. Success results are forwarded unchanged to a
 * target handler, except place autocomplete predictions, which become address list entries. The
 * supplier builds feed view models from a fragment, clicks paginate or toggle a collapsible
 * snippet, and window insets are turned into view margins. A target or result that does not match
 * the selected case fails its cast with a ClassCastException.
 */
package androidx.media3.extractor.text

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.util.Supplier
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.calvizo.appupdate.playstore.PlayStoreActionHandler
import com.calvizo.bistro.home.feed.FeedCwFragment
import com.calvizo.bistro.home.feed.viewmodel.FeedCwViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1.TextViewCollapsibleSnippet
import com.calvizo.calvizoCommonsKit.utils.inappreview.ReviewManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentLauncher
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRequestHandler
import com.calvizo.calvizoCommonsKit.utils.permissions.PreviousRationaleStateType
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterCallbackDispatcher
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base.BaseCwFragment
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.calvizo.consumerappsdk.libraries.clevertap.CleverTapManager
import com.calvizo.consumerappsdk.location.LocationUpdateHandler
import com.calvizo.consumerappsdk.ui.screens.address.common.models.GooglePlacesLocationObject
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.SearchAddressViewModel
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view.SearchAddressActivity
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views.UserAddressesActivity
import com.calvizo.consumerappsdk.utils.RemoteConfigCallback
import com.calvizo.consumerappsdk.utils.extensions.isNotNullOrEmpty
import com.calvizo.preferences.PreferencesManager
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.daldelia.blinkitanalytics.PermissionType
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import timber.log.Timber

/**
 * Single callback object for many listener types; [selector] picks what is done with [target].
 * The SQLite open-helper, media3 SEI, datatransport, exoplayer seeker, Guava, CleverTap task and
 * inbox callbacks that shared this class are the libraries' own and are built from their jars.
 */
class DelegatingCallback(
        val target: Any,
        val selector: Int,
) :
        OnSuccessListener<Any?>,
        Supplier<Any?>,
        ViewClickListener,
        OnCompleteListener<Any?>,
        ActivityResultCallback<Any?>,
        OnFailureListener,
        OnApplyWindowInsetsListener {

    /**
     * Only an ApiException touches the target, restarting SMS user consent with a null sender; any
     * other exception is only logged.
     */
    override fun onFailure(e: Exception) {
        if (e is ApiException) {
            (target as SmsRetrieverClient).startSmsUserConsent(null)
        } else Timber.d(e)
    }

    /**
     * Selector 9 serves intent launches, 10 permission grants and 15 the search-address import;
     * every other selector is treated as a user-addresses import.
     */
    override fun onActivityResult(result: Any?) {
        when (selector) {

            9 -> {
                val activityResult = result as ActivityResult
                (target as IntentLauncher).run {
                    val handlers = resultHandlers
                    val primary = resultHandler
                    // The primary handler goes first; otherwise the first registered handler that accepts wins.
                    when (activityResult.resultCode) {
                        // The primary handler is asked first, and the loop runs only when the
                        // primary is null or returns false. For example, with handlers a, b and c
                        // where b returns true, c is never called.
                        Activity.RESULT_OK -> if (primary == null || !primary.handleResult(pendingRequestCode, activityResult, pendingResultData)) {
                            for (handler in handlers) {
                                if (handler.handleResult(pendingRequestCode, activityResult, pendingResultData)) break
                            }
                        }
                        // Cancellation follows the same order but passes only the pending request
                        // code.
                        Activity.RESULT_CANCELED -> if (primary == null || !primary.handleCancel(pendingRequestCode)) {
                            for (handler in handlers) {
                                if (handler.handleCancel(pendingRequestCode)) break
                            }
                        }
                    }
                    // The request code is cleared after every result, including result codes other
                    // than OK or CANCELED, for which no handler is called.
                    pendingRequestCode = null
                }
            }

            10 -> {
                // The cast to a map is unchecked. An empty map skips all handling, including the
                // profile push and both callbacks.
                val grants = result as Map<String, Boolean>
                if (grants.isNotEmpty()) {
                    (target as PermissionRequestHandler).run {
                        CommonsKitConfig.getCallback()
                        QuickDeliveryLib.ensureInitialized()
                        val permissionType = PermissionType.NOTIFICATION
                        when (permissionType) {
                            PermissionType.NOTIFICATION -> {
                                // Refreshes the user profile at CleverTap after a notification permission result.
                                val userAttributes = CleverTapManager.getNotificationPermissionMap()
                                if (userAttributes != null) {
                                    // Pushes are serialised with any other code that locks the
                                    // CleverTapManager object.
                                    synchronized(CleverTapManager) {
                                        CleverTapManager.pushProfile(userAttributes)
                                    }
                                }
                            }
                            else -> {}
                        }
                        val permissions = grants.keys
                        // A single denial sends the request to the dismissed path, and only an
                        // all-granted map reaches onGranted. For example, {CAMERA=true,
                        // LOCATION=false} calls onDismissed with both keys.
                        if (grants.containsValue(false)) {

                            // A fresh empty map is used when nothing is stored yet.
                            val requestStateMap = PreferencesManager.getPreferences().getObject(
                                    "previous_permission_request_rationale_state",
                                    PreviousRationaleStateType(),
                                    null)
                                    ?: LinkedHashMap()

                            permissions.forEach {
                                // Each requested permission, granted ones included, is stored as
                                // the negation of its rationale flag, so a false flag is saved as
                                // true.
                                requestStateMap[it] = !permissionRegistry.shouldShowRequestPermissionRationaleRequestHandler(it)
                            }

                            // The map is saved before onDismissed runs, so the stored state is
                            // already written when that callback executes.
                            PreferencesManager.getPreferences().putObject(
                                    "previous_permission_request_rationale_state",
                                    requestStateMap)

                            // When pendingResult is null, the callback receives null action data.
                            onDismissed.invoke(permissions, pendingResult?.onDismissedActionData)
                        } else {
                            onGranted.invoke(permissions, pendingResult?.onGrantedActionData)
                        }
                    }
                }
            }
            15 -> {

                (target as SearchAddressActivity).handleImportResult(result as ActivityResult)
            }
            else -> (target as UserAddressesActivity).handleImportAddressResult(result as ActivityResult)

        }
    }

    /**
     * Every call builds a new view model, passing the fragment itself as the second argument.
     * Selector 4 yields FeedCwViewModel, and any other selector yields CwViewModel.
     */
    override fun get(): Any? {
        return when (selector) {
            4 -> {
                val fragment = target as FeedCwFragment
                FeedCwViewModel(
                        fragment.repository,
                        fragment,
                        fragment.cwInteractionProvider,
                        fragment.uploadRepository
                )
            }
            else -> (target as BaseCwFragment<*>).let {
                CwViewModel(it.repository, it, it.cwInteractionProvider, it.uploadRepository)
            }


        }
    }

    /**
     * Selectors without a branch ignore the result.
     */
    override fun onSuccess(result: Any?) {
        when (selector) {
            2 -> {
                (target as ActionLambdaDispatcher).invoke(result)
            }
            3 -> {
                (target as PlayStoreActionHandler).invoke(result)
            }
            12 -> {
                (target as LocationUpdateHandler).invoke(result)
            }
            13 -> {
                (target as LocationUpdateHandler).invoke(result)
            }
            14 -> {
                val autocompletePredictions =
                        (result as FindAutocompletePredictionsResponse).autocompletePredictions

                // Each prediction becomes an entry with a null first field, its place id and its
                // full text without styling.
                val tempList = ArrayList<GooglePlacesLocationObject>()
                autocompletePredictions.forEach {
                    tempList.add(GooglePlacesLocationObject(
                            null, it.placeId, it.getFullText(null).toString()))
                }

                // An empty prediction list leaves the address sections unchanged.
                if (tempList.isNotNullOrEmpty()) {
                    (target as SearchAddressViewModel).run {
                        // The current map is changed in place under key 13 and posted again. If
                        // the live data holds no map, null is posted.
                        addressSections.postValue(addressSections.value?.apply {
                            put(13,
                                    ArrayList(tempList))
                        })
                    }
                }
            }

            18 -> {
                (target as ItemUpdaterCallbackDispatcher).invoke(result)
            }
            19 ->
                (target as ItemUpdaterCallbackDispatcher).invoke(result)

            20 ->
                (target as RemoteConfigCallback).invoke(result)
        }

    }

    override fun onComplete(task: Task<Any?>) {
        // Completion only looks up the review listener.
        (target as ReviewManager).delegate
    }


    override fun onClick(v: View?) {
        when (selector) {
            // Loads the next page using the holder's own pagination state.
            5 -> (target as BaseRvDataHolderImpl<*>).let { it.fetchPaginatedData(it.pagination) }


            else -> (target as TextViewCollapsibleSnippet).run {
                // The flag is flipped before notifying, so the listener receives the new state. A
                // collapsed snippet reports true.
                isExpanded = !isExpanded
                listener?.onCollapsedButtonClick(data, isExpanded)
            }
        }

    }

    override fun onApplyWindowInsets(
            v: View,
            insets: WindowInsetsCompat
    ): WindowInsetsCompat =
            run {
                // The target must be a function that takes the insets and the margin params. This
                // cast is unchecked until the invoke call.
                val marginAdjuster = target as (Any, ViewGroup.MarginLayoutParams) -> Unit
                // System bars together with the display cutout.
                val barInsets = insets.getInsets(135)
                // Layout params that are not margin params throw a ClassCastException here.
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                marginAdjuster.invoke(barInsets, params)
                // Reassigning the params makes the view request a new layout with the adjusted
                // margins.
                v.layoutParams = params
                // Consuming the insets stops them from being dispatched to child views.
                WindowInsetsCompat.CONSUMED

            }
}
