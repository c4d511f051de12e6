package com.zomato.android.zcommons.genericformbottomsheet

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLambdaDispatcher
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.permissions.GenericFormSheetClickListener
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.JsonAndActionUtils
import com.zomato.android.zcommons.utils.NetworkHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.runIfSheetActive
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import okhttp3.Request

// Generic form bottom sheet: submits API-call actions, reacts to their results,
// and routes incoming action items (contacts, crystal actions, nested sheets) to handlers.
open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ListRenderer {

    companion object

    lateinit var coordinatorLayout: CoordinatorLayout

    var useSecondaryButton: Boolean = false

    lateinit var progressView: ZProgressView
    lateinit var bottomProgressView: ZProgressView


    lateinit var overlayContainer: FrameLayout

    var adapter: UniversalAdapter? = null

    val animController = CommonsBaseAnimControllerImpl()

    var viewModel: GenericFormBottomSheetVM? = null

    var pendingActionItem: ActionItemData? = null

    var contactNameId: String = ""
    var contactPhoneId: String = ""

    var contactsActionItem: ActionItemData? = null

    interface GenericFormBottomSheetCallback {
        fun getGenericFormBottomSheetLocationData(ratingSheetData: BottomStickySnippetData): CartLocationData?
        fun onGenericFormBottomSheetDestroyed()
        fun sendBackResult(actionItem: ActionItemData?)
    }

    fun submitApiCallAction(
        apiCallActionData: ApiCallActionData,
        buttonText: CharSequence
    ) {
        // Only the first OTP field snippet on the page is used; its current text is merged into
        // the post body and overrides any keys with the same name already there.
        viewModel?.pageContent?.value?.firstOrNull { it is OtpFieldSnippetType1Data }?.let { data ->
            val otpData = data as OtpFieldSnippetType1Data
            val postBodyMap =
                JsonAndActionUtils.parseMap(apiCallActionData.postBody, tag).toMutableMap()
            postBodyMap.putAll(otpData.getBodyMap(otpData.currentText))
            apiCallActionData.postBody = BaseGsonParser.toJson(postBodyMap, tag)
        }

        ClickActionApiOnTapHelper.triggerNetworkCall(
            clazz = tag,
            data = apiCallActionData,
            callback = object : NetworkRequestListener<Any> {
                override fun onFailure(error: Throwable?) {
                    val genericErrorToast = if (NetworkHelper.isNetworkConnected()) {
                        ResourceUtils.getString(R.string.something_went_wrong_generic)
                    } else {
                        ResourceUtils.getString(R.string.app_no_internet_message)
                    }

                    // A server-supplied error message takes precedence; the connectivity-based
                    // generic text is used only when the error or its message is null.
                    val customMessage = error?.message
                    val toastActionItem = ActionItemData(
                        actionType = "show_toast",
                        actionData = ToastActionData(text = customMessage ?: genericErrorToast)
                    )
                    // The toast is shown before hideProgress so the buttons and click listeners
                    // are restored after the error is surfaced.
                    handleAction(toastActionItem, true)
                    hideProgress()
                }

                override fun onSuccess(data: Any) {
                    try {
                        // Progress is cleared before parsing so the buttons come back even when
                        // the response cannot be read.
                        hideProgress()
                        val jsonObject = gson.toJsonTree(data).asJsonObject
                        val response =
                            gson.fromJson<GenericFormBottomSheetData.SubmitResponseData>(
                                jsonObject,
                                GenericFormBottomSheetData.SubmitResponseData::class.java
                            )
                        val actionItem =
                            response?.successAction

                        // Either a non-null successAction or isSuccess == true counts as success;
                        // when both are absent the response's failureAction is used, falling back
                        // to the request's own failureAction.
                        if (actionItem != null || response?.isSuccess == true) {
                            val successActionList = response.successActionList
                            var isDismissRequestedByApiCall = true
                            // With a successActionList, each item is handled with dismiss = true
                            // and only the last item's result decides whether the sheet closes; an
                            // empty list leaves the flag at true.
                            if (successActionList != null) {
                                successActionList.forEach { item ->
                                    isDismissRequestedByApiCall =
                                        handleAction(item, dismiss = true)
                                }
                            } else {
                                // Without a list, the response's successAction wins over the one
                                // configured on the request, and dismiss is passed as false.
                                isDismissRequestedByApiCall = handleAction(
                                    response.successAction ?: apiCallActionData.successAction,
                                    dismiss = false
                                )
                            }

                            if (isDismissRequestedByApiCall) {
                                // A null flag is treated the same as false, so the sheet closes
                                // unless shouldNotDismissOnCheckoutTap is explicitly true.
                                if (viewModel?.getBottomSheetData?.shouldNotDismissOnCheckoutTap == null ||
                                    viewModel?.getBottomSheetData?.shouldNotDismissOnCheckoutTap == false
                                ) {
                                    onCloseRequested()
                                }
                            }
                        } else {
                            handleAction(
                                response.failureAction
                                    ?: apiCallActionData.failureAction,
                                true
                            )
                        }
                    } catch (e: Exception) {
                        UiLibBridge.delegate?.logException(e)
                        onFailure(null)
                    }
                }

                // Restores the original button text, hides both progress views and reattaches
                // click listeners; it runs on failure and at the start of success handling.
                fun hideProgress() {
                    if (useSecondaryButton) secondaryButton().setText(buttonText) else primaryButton().setText(
                        buttonText
                    )
                    progressView.visibility = View.GONE
                    bottomProgressView.visibility = View.GONE
                    setUpClickListeners()
                }
            })
    }

    fun handleActionItem(
        actionItem: ActionItemData,
        callback: ApiCallCallback?
    ) {
        // Action types are matched exactly, case-sensitively.
        if (actionItem.actionType.equals("add_contact", ignoreCase = false)) {
            // A missing or differently typed actionData leaves both ids as empty strings.
            contactNameId =
                (actionItem.actionData as? AddContactActionItemData)?.nameId ?: ""
            contactPhoneId =
                (actionItem.actionData as? AddContactActionItemData)?.phoneId ?: ""
            // Reading the lateinit layout here throws before any state changes if the view was
            // never bound.
            val safeCoordinatorLayout = coordinatorLayout
            val act: Activity? = activity
            // When the sheet is detached or its activity is finishing or destroyed, the item is
            // kept in pendingActionItem so it can be retried later.
            if (isAdded.not()) {
                pendingActionItem = actionItem
                return
            }
            if (act == null || act.isFinishing || act.isDestroyed) {
                pendingActionItem = actionItem
                return
            }
            val canReadContacts =
                ContextCompat.checkSelfPermission(
                    act,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            if (!canReadContacts) {
                val shouldRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        act,
                        Manifest.permission.READ_CONTACTS
                    )
                try {
                    if (shouldRationale) {
                        // The snackbar is made with an empty message; only its OK action carries
                        // the user forward through the click listener.
                        Snackbar.make(safeCoordinatorLayout, "", Snackbar.LENGTH_INDEFINITE)
                            .setAction(android.R.string.ok, GenericFormSheetClickListener(this))
                            .show()
                    } else {
                        runIfSheetActive(this, CartLambdaDispatcher(20))
                    }
                } catch (e: Throwable) {
                    // Failures while prompting for the permission are ignored
                }
                // Whenever permission is missing the item stays pending, whether or not the prompt
                // succeeded, so the request can resume once access is granted.
                pendingActionItem = actionItem
                return
            }
            // With permission already granted, only the pending item is cleared here; no contact
            // work follows in this branch.
            pendingActionItem = null
        } else if (actionItem.actionType.equals("fetch_and_sync_contacts", ignoreCase = false)) {
            // Fails early when the layout is not bound yet
            val safeCoordinatorLayout =
                coordinatorLayout

            val act: Activity? = activity
            // The contact-sync item is stored in contactsActionItem in every case that cannot sync
            // now: detached, activity gone, or permission missing.
            if (isAdded) {
                if (act == null || act.isFinishing || act.isDestroyed) {
                    contactsActionItem = actionItem
                } else {
                    val canReadContacts =
                        ContextCompat.checkSelfPermission(
                            act,
                            Manifest.permission.READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED

                    if (canReadContacts) {
                        // Sync runs before the stored item is cleared, so a throwing sync leaves
                        // the earlier stored item in place.
                        syncContacts(actionItem)

                        contactsActionItem = null
                    } else {
                        val shouldRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                act,
                                Manifest.permission.READ_CONTACTS
                            )
                        try {
                            if (shouldRationale) {
                                runIfSheetActive(this, CartLambdaDispatcher(18))
                            } else {
                                runIfSheetActive(this, CartLambdaDispatcher(19))
                            }
                        } catch (e: Throwable) {
                            // Failures while prompting for the permission are ignored
                        }

                        contactsActionItem = actionItem
                    }
                }
            } else {
                contactsActionItem = actionItem
            }
            // The contact branches return here and never reach the generic routing below.
            return
        }

        // Every other action runs only while the sheet is added and its activity is neither
        // finishing nor destroyed; otherwise it is dropped without being stored.
        if (takeIf { it.isAdded }?.activity?.let { it.isFinishing.not() && it.isDestroyed.not() } == true) {
            if (actionItem.actionType.equals("call_crystal_actions_api", ignoreCase = false)) {
                // The overlay blocks the sheet while the crystal call runs; the default callback
                // hides it on success or failure. A caller-supplied callback replaces it and must
                // hide the overlay itself.
                overlayContainer.visibility = View.VISIBLE
                handleClickAction(
                    actionItem,
                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    callback ?: object : ApiCallCallback {
                        override fun onFailure(
                            errorResponse: ApiCallActionResponse?,
                            request: Request?
                        ) {
                            overlayContainer.visibility = View.GONE
                        }

                        override fun onStarted() {

                        }

                        override fun onSuccess(response: ApiCallActionResponse?) {
                            overlayContainer.visibility = View.GONE
                        }
                    }
                )
            } else if (actionItem.actionType.equals("remove_snippets", ignoreCase = false)) {
                onActionClicked(this, actionItem)
            } else if (actionItem.actionType.equals("open_generic_form_bottom_sheet", ignoreCase = false)) {
                // Nested form sheets go through handleAction with dismiss = false so the current
                // sheet stays open.
                handleAction(actionItem, false)
            } else {
                handleClickAction(
                    actionItem,
                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    callback
                )
            }
        }
    }
}
