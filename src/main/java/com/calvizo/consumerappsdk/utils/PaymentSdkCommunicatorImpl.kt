/*
 * Turns actions handed over by the payment kit into app-level ActionItemData and runs them through
 * ActionManager. Any success and failure actions are first wrapped in SaveActionsData under fixed
 * keys with global cache scope, and that list is dispatched. The type string then picks one of
 * three flows: open the EMI offers bottom sheet from the cart, reopen it from the card with the
 * cart id added, or confirm removal of the applied EMI plan in a popup. The cart type and cart id
 * are read from CartDataProvider at call time. EMI support comes from a flag on
 * CalvizoPaymentClient.PreprodChecker.
 */
package com.calvizo.consumerappsdk.utils

import android.app.Activity
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DelegateActionToPaymentSdkData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SaveActionsData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData
import com.calvizo.calvizoCommonsKit.base.data.CacheScope
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.commonWidgetizedUiKit.models.actions.base.SizeConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.base.config.BaseDialogConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.OpenCwBottomSheetDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.RemoveKeyValueActionData
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.toHashMap
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.actions.PaymentsClientActionData

class PaymentSdkCommunicatorImpl : PaymentSdkCommunicator {
    override fun handlePaymentAction(context: Activity, handleActionClientData: PaymentsClientActionData) {
        val actions = buildList {
            // The success action is not saved as it is. It is wrapped in
            // DelegateActionToPaymentSdkData together with the service type resolved from the
            // current cart type, and the outer item keeps the original actionIdentifier.
            handleActionClientData.successAction?.let { successAction ->
                val serviceType = CartUtils.resolveServiceType(CartDataProvider.getCartType(), null)
                add(ActionItemData(
                    actionData = SaveActionsData(
                        key = "emi_selection_success_actions",
                        actions = arrayListOf(
                            ActionItemData(
                                actionData =
                                    DelegateActionToPaymentSdkData(
                                        serviceType = serviceType,
                                        action = successAction
                                    ),
                                actionIdentifier = successAction.actionIdentifier
                            )
                        ),
                        scope = CacheScope.GLOBAL
                    )
                ))
            }
            // The failure action is saved unchanged, with no delegate wrapper and no service type.
            handleActionClientData.failureAction?.let { failureAction ->
                add(ActionItemData(
                    actionData = SaveActionsData(
                        key = "emi_selection_failure_actions",
                        actions = arrayListOf(failureAction),
                        scope = CacheScope.GLOBAL
                    )
                ))
            }
        }
        // This runs even when both actions are null, in which case an empty list is passed. It is
        // dispatched before the type switch, so the save actions are issued ahead of any sheet or
        // popup.
        ActionManager.handleActions(context, actions)

        // Types match as exact strings. Any other type gets only the save step above.
        when (handleActionClientData.type) {
            "view_emi_plans" -> {
                // The postback params are sent unchanged as the request body. This branch differs
                // from change_emi only in source=cart and in not adding cart_id.
                val postbackParams = handleActionClientData.postbackParams.toHashMap()
                ActionManager.handleActions(context, arrayListOf(ActionItemData(
                    actionData = OpenCwBottomSheetDataV2(
                        apiParams = ApiParams(
                            url = "v1/layout/bottom_sheet/emi_offers?source=cart",
                            body = postbackParams
                        ),
                        config = CwBottomSheetConfig().apply {
                            outerIcon = BaseDialogConfig.createCloseIcon()
                            // The sheet opens with a default height config of 0.6 and is allowed
                            // to expand. The close icon is set as the outer icon.
                            heightConfig = BaseBottomSheetConfig.HeightConfig(
                                canExpand = true,
                                defaultHeightConfig = SizeConfig(.6f)
                            )
                        }
                    )
                )))
            }
            "change_emi" -> {
                // The result is applied with ?. below, so when toHashMap yields null the body is
                // null and no cart_id is added.
                val postbackParams = handleActionClientData.postbackParams.toHashMap()
                ActionManager.handleActions(context, arrayListOf(ActionItemData(
                    actionData = OpenCwBottomSheetDataV2(
                        apiParams = ApiParams(
                            url = "v1/layout/bottom_sheet/emi_offers?source=card",
                            body = postbackParams?.apply {
                                // The current cart id is written into the params at call time and
                                // replaces any cart_id already present in the postback.
                                put("cart_id", CartDataProvider.getCartId())
                            }
                        ),
                        config = CwBottomSheetConfig().apply {
                            outerIcon = BaseDialogConfig.createCloseIcon()
                            heightConfig = BaseBottomSheetConfig.HeightConfig(
                                canExpand = true,
                                defaultHeightConfig = SizeConfig(.6f)
                            )
                        }
                    )
                )))
            }
            "remove_emi" -> {
                // The "No" button only dismisses the dialog through a generic dismiss_dialog
                // action, so the applied plan is left in place.
                val actionButton = CalvizoPopupData.PopupButton(
                    action = CalvizoGenericActionData(
                        type = "dismiss_dialog",
                    ),
                    text = ResourceUtils.getString(R.string.qd_no),
                    type = "outline",
                    bgColor = ColorData("green", "700"),
                    color = ColorData("green", "700"),
                    layoutConfig = LayoutConfig(
                        marginLeft = R.dimen.sushi_spacing_micro,
                        marginRight = R.dimen.sushi_spacing_base,
                        marginBottom = R.dimen.sushi_spacing_base,
                        marginTop = R.dimen.sushi_spacing_micro
                    )
                )
                // The "Yes" button lists its secondary click actions in this order: dismiss the
                // dialog, remove the applied_emi_plan key, then force the EMI_OPERATION_COMPLETED
                // and EMI_PLAN_REMOVED observer triggers. Both triggers come after the key removal
                // in the list.
                val actionPopupButton = CalvizoPopupData.PopupButton(
                    secondaryClickActions =
                        listOf(
                            ActionItemData(
                                actionType = "dismiss_dialog"
                            ),
                            ActionItemData(
                                actionData = RemoveKeyValueActionData(
                                    key =  "applied_emi_plan"
                                )
                            ),
                            ActionItemData(
                                actionData =
                                    TriggerObserversActionData(
                                        trigger = "EMI_OPERATION_COMPLETED",
                                        isForced = true
                                    )
                            ),
                            ActionItemData(
                                actionData =
                                    TriggerObserversActionData(
                                        trigger = "EMI_PLAN_REMOVED",
                                        isForced = true
                                    )
                            )
                        ),
                    text = ResourceUtils.getString(R.string.qd_yes),
                    type = "solid",
                    bgColor = ColorData("green", "700"),
                    color = ColorData("white", "700"),
                    layoutConfig = LayoutConfig(
                        marginLeft = R.dimen.sushi_spacing_micro,
                        marginRight = R.dimen.sushi_spacing_base,
                        marginBottom = R.dimen.sushi_spacing_base,
                        marginTop = R.dimen.sushi_spacing_micro
                    ),
                )
                // The two buttons are laid out horizontally, "No" first and then "Yes". maxButtons
                // is 5 although only two buttons are supplied.
                val popupButtonList =
                    CalvizoPopupData.PopupButtonListHolder(
                        null,
                        "horizontal",
                        maxButtons = 5,
                        buttons = arrayListOf(actionButton, actionPopupButton)
                    )

                // The title string serves both as the heading and as the "message" entry in
                // extraParams.
                val popupData = CalvizoPopupData(
                    null,
                    heading = TextData(ResourceUtils.getString(R.string.remove_emi_plan_title)),
                    description = TextData(ResourceUtils.getString(R.string.remove_emi_plan_description)),
                    buttons = popupButtonList,
                    newDesign = true,
                    stopShadow = false,
                    extraParams = hashMapOf("message" to ResourceUtils.getString(R.string.remove_emi_plan_title))
                )

                // The popup is shown through the same ActionManager path, wrapped in
                // CalvizoGenericDialogData with its first two arguments null.
                ActionManager.handleActions(
                    context,
                    arrayListOf(ActionItemData(
                        actionData = CalvizoGenericDialogData(null, null, popupData)
                    ))
                )
            }
        }
    }

    /**
     * Callers get true only while isDevPaymentsPreprod is set, and false otherwise.
     */
    override fun isEmiSupported(): Boolean {
        return CalvizoPaymentClient.PreprodChecker.isDevPaymentsPreprod
    }
}
