/*
 * Hosts ReceiverDetailsFragment in a bottom sheet and, when the sheet is dismissed, writes the
 * receivers it shows back to the cart. createDialogFragment passes the dialog model to the child
 * fragment as a serialized argument. onDismissCleanup finds that child in the fragment container,
 * reads the ids of its receiver cards and finds the cart item whose product id matches
 * ReceiverManager.bottomSheetData. It then sends a "modify_cart" update action through
 * ActionManager.
 */
package com.daldelia.quickdelivery.ui.screens.receiverDetails

import android.os.Bundle
import com.calvizo.base.utility.extensions.mergeMaps
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.models.Attributes
import com.calvizo.calvizoCommonsKit.cart.models.ReceiverDetail
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.interfaces.DialogMarker
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CartDBPayloadData
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.receiverDetails.ReceiverManager
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ReceiverDetailsBottomSheet : CwBottomSheetFragment<CwBottomSheetFragment.CwBottomSheetModel>() {

    companion object {

    }

    // The extras are merged into the body params before the base setup builds the page from them.
    override fun setupSheet() {
        // A new model replaces data. Only the body params change; config, navType and extras carry
        // over as they were.
        data = CwBottomSheetFragment.CwBottomSheetModel(
            data.apiParams.copy(
                bodyParamsMap = data.apiParams.bodyParamsMap.mergeMaps(data.extras) as Map<String, Any>?
            ),
            data.config, data.navType, data.extras
        )
        super.setupSheet()
    }

    // Writes the receivers shown in the sheet back to the matching cart item.
    override fun onDismissCleanup() {
        (childFragmentManager.findFragmentById(binding.fragmentContainer.id) as? ReceiverDetailsFragment)?.let { fragment ->
            val item = CartManager.cartItems.value?.find {
                // Ids are compared as strings, and the first cart item whose product id matches is
                // used.
                it.cartItemUiData?.productId?.toString() == ReceiverManager.bottomSheetData?.productId
            }?.cartItemUiData

            val cartReceivers = item?.attributes?.receiverDetails
            // newReceivers follows the order of the cards in the adapter. A receiver that is in
            // the cart but has no card is left out of the list.
            val newReceivers = arrayListOf<ReceiverDetail>()

            // Only ReceiverDetailsProductCardData items count. A card whose id is null is still
            // looked up, using null as the id.
            fragment.rvListener.getAdapter().items?.filterIsInstance<ReceiverDetailsProductCardData>()?.map {
                it.identificationData?.id
            }?.forEach {
                // Existing entries are reused by id, and unknown ids become new entries with
                // isSelected = 1. For example, if the cart holds A and B and the cards show B and
                // C, the result is the cart's B followed by a new C, and A is dropped.
                if(cartReceivers?.firstOrNull { it1 -> it1.id == it } == null) {
                    newReceivers.add(
                        ReceiverDetail(
                            isSelected = 1,
                            id = it,
                        )
                    )
                }
                else {
                    newReceivers.add(
                        cartReceivers.first { it1 -> it1.id == it }
                    )
                }
            }

            // Nothing is sent when no cart item matched. The item's attributes are replaced by an
            // Attributes that holds only the new receiverDetails.
            item?.let{
                ActionManager.performAction(
                    fragment.activity,
                    ActionItemData(
                        actionType = "modify_cart",
                        actionData = CalvizoModifyCartActionData(
                            payload = CartDBPayloadData(
                                updateItemsV2 = listOf(it.copy(
                                    attributes = Attributes(
                                        receiverDetails = newReceivers
                                    )
                                ))
                            ),
                            subtype = "update",
                        )
                    )
                )
            }
        }
    }

    override fun createDialogFragment(): DialogMarker {
        val fragment = ReceiverDetailsFragment()
        // The child reads the model back under the "fragment_data" key.
        fragment.arguments = Bundle().apply {
            putSerializable("fragment_data", createDialogModel())
        }
        return fragment
    }
}
