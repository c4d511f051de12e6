/*
 * Wallet form bottom sheet that uses wallet spacing, intercepts some action types and does not
 * outlive recreation. handleAction runs each ActionItemData in an action_list through
 * handleActionItem, skipping other entries. It consumes the mandate-update success type without
 * doing anything. For money linking success it dispatches the SDK input's success actions to the
 * service handler. Other types go to the base sheet. Linking success counts as handled even when
 * walletSdkHandler is null, in which case nothing runs. onSaveInstanceState marks the saved state
 * so that onCreate dismisses the rebuilt sheet.
 */
package com.zomato.walletkit.wallet.linking

import android.content.Context
import android.os.Bundle
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkLaunchConfig
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

class WalletGenericFormBottomSheet : GenericFormBottomSheet() {

    var walletSdkHandler: WalletSdkLaunchConfig? = null

    override fun createSpacingProvider(): BaseSpacingConfigurationProvider = WalletSpacingConfig(adapter)

    override fun handleAction(actionItemData: ActionItemData?, isRefreshSnippet: Boolean): Boolean =
        when (actionItemData?.actionType) {
            "action_list" -> {
                (actionItemData?.actionData as? List<*>)?.forEach {
                    (it as? ActionItemData)?.let { action -> handleActionItem(action, null) }
                }
                true
            }
            "manage_mandate_update_success" -> {
                true
            }
            "money_linking_success" -> {
                walletSdkHandler?.let { handler ->
                    with(handler.sdkInput) {
                        // Overwrites each success action's actionIdentifier with the SDK input's
                        // pageId before the whole list is passed to the service handler's
                        // actionHandler.
                        successActions.forEach { it.actionIdentifier = this.pageId }
                        handler.serviceHandler.actionHandler(handler.context, successActions)
                    }
                }
                true
            }
            else -> {
                super.handleAction(actionItemData, isRefreshSnippet)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated sheet is dismissed instead of being restored
        if (savedInstanceState?.getBoolean(HAS_PAGE_RECREATED) == true) {
            dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Set on every save, so any restored instance is seen as recreated.
        outState.putBoolean(HAS_PAGE_RECREATED, true)
    }

    companion object {
        const val HAS_PAGE_RECREATED = "has_page_recreated"

        /**
         * Stores the form data under init_model and the tag under KeyCommonsTag in the new sheet's
         * arguments.
         */
        fun create(genericFormBottomSheetData: GenericFormBottomSheetData,
                   commonsKitTag: String): WalletGenericFormBottomSheet =
            WalletGenericFormBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", genericFormBottomSheetData)
                    putString("KeyCommonsTag", commonsKitTag)
                }
            }
    }
}
