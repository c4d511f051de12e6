/*
 * Handles the result of a contact pick. It extracts the contact from the returned intent, upserts
 * it into the preferences store under FETCH_CONTACT, and then runs either an update-contact action
 * or a validation toast through the commons kit callback. The handler holds the activity weakly
 * and carries the list position that started the pick.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.resulthandlers

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateContactActionData
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.actions.SubscriberAction
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import java.lang.ref.WeakReference

/**
 * activityRef may already be cleared when the result arrives; its null value is then passed
 * straight to contact extraction and to performActions.
 */
class ContactPickResultHandler(
    val activityRef: WeakReference<FragmentActivity>,
    val position: Int
) : IntentResultHandler {
    override fun handleResult(
        requestCode: IntentRequestCode?,
        result: ActivityResult,
        data: IntentResultHandlerData?
    ): Boolean {
        // Only PICK_CONTACT is handled. It returns true even when the number is rejected, and
        // false for every other request code.
        return if (requestCode == IntentRequestCode.PICK_CONTACT) {
            val contactData = CommonUtils.extractContactFromIntent(
                context = activityRef.get(),
                data = result.data
            )

            // The contact is upserted before the length check, so a rejected number is still
            // stored. For example, an 11-digit number is stored but produces the toast.
            getDefaultPreferencesManager().dispatch(
                SubscriberAction.Upsert(
                    "FETCH_CONTACT",
                    data = SubscriberState.SubscriberData(
                        updaterData = contactData
                    )
                )
            )

            // Only a 10-digit number is accepted, otherwise a toast is shown
            val actionData = UpdateContactActionData(contactData)
                .takeIf { contactData.phoneNumber?.length == 10 }
                ?: ToastActionData(
                    message = ResourceUtils.getString(R.string.pick_valid_contact),
                    duration = ToastDuration.MEDIUM
                )

            // actionIdentifier ties the action back to the list item that started the pick.
            val action = ActionItemData(
                actionData = actionData,
                actionIdentifier = position
            )

            (CommonsKitConfig
                .getCalvizoCommonsKitCallback() as QuickDeliveryLib)
                .performActions(
                    context = activityRef.get(),
                    actionDataList = listOf(action)
                )
            return true
        } else false
    }

    /**
     * Cancellation is never consumed, whatever the request code.
     */
    override fun handleCancel(requestCode: IntentRequestCode?): Boolean {
        return false
    }
}
