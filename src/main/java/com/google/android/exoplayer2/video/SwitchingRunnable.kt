/*
 * Bundles unrelated jobs into one Runnable: the integer id fixed at construction picks a branch in
 * run, and that branch casts the two untyped fields to the types it needs. The UI branches hide a
 * layout and detach adapter tracking, start a progress animation, push a contact's name and number
 * into form adapters, or set search-bar focus. The metric branches turn a metric into JSON and
 * save it under an event name, sending any error to the logger. The fallback branch recreates an
 * activity. Beyond its three fields the instance keeps no state, so running it again repeats the
 * same work.
 */
package com.google.android.exoplayer2.video

import android.view.View
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.databinding.DualLayoutBinding
import com.calvizo.calvizoCommonsKit.models.ContactData
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable
import com.daldelia.quickdelivery.common.ProgressBarAnimation
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV3
import com.daldelia.quickdelivery.ui.screens.cart.views.PaymentsInProgressBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.cwAlternateContact.AlternateContactFragment
import com.daldelia.quickdelivery.ui.screens.ofse.view.OfseFragment
import com.daldelia.quickdelivery.ui.screens.searching.SearchBarFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.CertFailureMetric
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.commons.events.Event
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Runs one of several deferred tasks, selected by [taskId], on [target] with [argument].
 */
class SwitchingRunnable(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Dispatches on taskId; any id outside 20..28 falls through to the else branch, so every added
     * case needs its own id. Ids 0 to 19 (exoplayer, Firebase components, Crashlytics, messaging
     * and performance tasks) are the libraries' own and are built from their jars. Each branch casts target and argument to the types it expects, and a
     * wrong pairing throws ClassCastException when the task runs, not when it is built.
     */
    override fun run() {
        when (taskId) {
            20 -> {
                // The root's visibility is checked first, so a layout that is already hidden or
                // gone makes the whole task do nothing.
                val root = (target as DualLayoutBinding).root
                if (root.visibility == View.VISIBLE) {
                    val fragment = argument as CrystalFragmentV3
                    // Below STARTED the layout stays visible and no tracking is detached, so the
                    // task does nothing at all.
                    if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        root.visibility = View.GONE

                        // Tracking is detached only when the list adapter exists, which keeps this
                        // step away from a fragment whose list was never set up.
                        if (fragment.universalAdapter != null) {
                            CalvizoUniversalAdapter.detachTrackingOwner(fragment.binding.recyclerView, fragment.viewLifecycleOwner)
                        }

                        // A null fraction counts as 0, so the app bar keeps its tracking. The test
                        // is strict: 0.6 detaches, but exactly 0.5 does not.
                        val fraction = fragment.scrollFraction
                        if ((fraction ?: 0f) > 0.5f) {
                            if (fragment.appBarAdapter != null) {
                                CalvizoUniversalAdapter.detachTrackingOwner(fragment.binding.appBarRv, fragment.viewLifecycleOwner)
                            }
                        }
                    }
                }
            }
            // The animation cast is nullable, so a null argument is passed straight to
            // startAnimation instead of failing the cast.
            21 -> {
                (target as PaymentsInProgressBottomSheetFragment).binding.dialogProgressView.startAnimation(argument as ProgressBarAnimation?)
            }
            22 -> {
                // With a null contact, both snippets are still built with null text and sent, so
                // name then number are always updated in that order.
                val contactData = argument as ContactData?
                val textInputLayoutSnippetData = TextInputLayoutSnippetData(text = TextData(contactData?.name))
                textInputLayoutSnippetData.identificationData = IdentificationData("alternate_contact_name", null)
                val fragment = target as AlternateContactFragment
                fragment.updateAdapterWithData(textInputLayoutSnippetData)
                val numberData = TextInputLayoutSnippetData(text = TextData(contactData?.phoneNumber))
                numberData.identificationData = IdentificationData("alternate_contact_number", null)
                fragment.updateAdapterWithData(numberData)
            }
            // The receiver number is always overwritten, while the receiver name is filled only
            // when its existing field holds empty text.
            23 -> {
                val fragment = target as OfseFragment
                val contactData = argument as ContactData?
                val numberData = TextInputLayoutSnippetData(text = TextData(contactData?.phoneNumber))
                numberData.identificationData = IdentificationData("ofse_input_receiver_number", null)
                fragment.updateAdapterWithData(numberData)
                for (universalRvData in fragment.rvListener.getAdapter().items) {
                    if (universalRvData is TextInputLayoutSnippetData) {
                        val identificationData = universalRvData.identificationData
                        if (identificationData != null && identificationData.id == "ofse_input_receiver_name") {
                            // A null TextData, or a TextData whose text is null, fails this test
                            // because null length is not 0, so such a name field is left alone.
                            val text = universalRvData.text
                            // Only fill in the receiver name while the field is still empty
                            if (text != null && text.text?.length == 0) {
                                val nameData = TextInputLayoutSnippetData(text = TextData(contactData?.name))
                                nameData.identificationData = IdentificationData("ofse_input_receiver_name", null)
                                fragment.updateAdapterWithData(nameData)
                            }
                        }
                    }
                }
            }
            24 -> {
                val searchBarFragment = target as SearchBarFragment
                // The check uses CREATED rather than STARTED, so focus changes also reach a
                // fragment that is created but not yet started.
                if (searchBarFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    val data = argument as KeyboardActionData
                    val keyboardState = data.state
                    // OPEN enables touch focus before requesting edit-text focus. CLOSE clears
                    // focus first and then disables touch focus. Any other state changes no focus
                    // at all.
                    if (keyboardState == "OPEN") {
                        searchBarFragment.binding.searchBar.setFocusableInTouchMode(true)
                        searchBarFragment.binding.searchBar.setEditTextFocus(true)
                    } else if (keyboardState == "CLOSE") {
                        searchBarFragment.binding.searchBar.setEditTextFocus(false)
                        searchBarFragment.binding.searchBar.setFocusableInTouchMode(false)
                    }
                    // This runs for every state, including ones matched by neither OPEN nor CLOSE,
                    // once the lifecycle check passes.
                    searchBarFragment.handleKeyboardToggle(data)
                }
            }
            25 -> {
                // The event-name cast sits outside the try, so a non-String argument throws. The
                // metric cast inside the try is caught by the Throwable handler and only logged.
                val eventName = argument as String?
                try {
                    Jumbo.saveEvent("app_ssl_pinning_metrics", JumboHelper.certFailureMetricToJson((target as CertFailureMetric)), eventName, false)
                } catch (throwable: Throwable) {
                    Jumbo.logError(throwable)
                }
            }
            // Follows the same pattern as id 25, but targets the error-metric table and uses the
            // error-metric converter.
            26 -> {
                val eventName = argument as String?
                try {
                    Jumbo.saveEvent("app_error_metrics", JumboHelper.errorMetricToJson((target as AppErrorMetric)), eventName, false)
                } catch (throwable: Throwable) {
                    Jumbo.logError(throwable)
                }
            }
            // Follows the same pattern as id 25, but targets the request-metric table and uses the
            // request-metric converter.
            27 -> {
                val eventName = argument as String?
                try {
                    Jumbo.saveEvent("app_request_metrics", JumboHelper.requestMetricToJson((target as AppRequestMetric)), eventName, false)
                } catch (throwable: Throwable) {
                    Jumbo.logError(throwable)
                }
            }
            28 -> {
                // Target and argument are both nullable strings and fill the second and third
                // parameters, passed in that order.
                AeroBarTrackingHelper.sendTrackingEvent("aerobar_funnel", target as String?, argument as String?, "")
            }
            else -> {
                // Every unmatched taskId lands here, so this branch also acts as the catch-all.
                // The activity keeps the event's page data in its intent and recreates itself.
                val activity = target as BaseActivity
                // The page data is placed in the intent before recreate, because recreate builds
                // the new activity instance from this same intent.
                activity.addExtraPageDataToIntent(argument as Event)
                activity.recreate()
            }
        }
    }

}
