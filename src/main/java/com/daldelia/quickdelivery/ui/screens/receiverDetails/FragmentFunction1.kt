package com.daldelia.quickdelivery.ui.screens.receiverDetails

import androidx.fragment.app.DialogFragment
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.daldelia.quickdelivery.common.utils.CommonUtils
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.receiverDetails.ReceiverManager
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Callbacks of [ReceiverDetailsFragment]: [kind] 0 reacts to contact data changes,
 * any other value to cart item list changes.
 */
class FragmentFunction1(
    @JvmField val fragment: ReceiverDetailsFragment,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The value argument is ignored; the current LiveData value is read instead.
                val contactData = fragment.viewModel.contactDataLd.value
                // Uses the same rules as submitAlternateContactPath, so the state passed on
                // matches whether submitting would send a request.
                val isValid = CommonUtils.isValidLength(50, contactData?.name) &&
                    CommonUtils.isValidPhoneNumber(fragment.viewModel.contactDataLd.value?.phoneNumber)
                // The page's loader button stays disabled while the contact is not submittable.
                fragment.updateAdapterWithData(
                    ButtonWithLoaderSnippetData(button = ButtonData().apply { isActionDisabled = if (isValid) 0 else 1 })
                )
            }
            else -> {
                // Dismiss the enclosing sheet once the product it was opened for leaves the cart.
                val cartItem = (value as List<*>?)?.firstOrNull { item ->
                    val productId = (item as CartItemData).cartItemUiData?.productId?.toString()
                    // The product id is compared as a string; an item with no product id only
                    // matches when bottomSheetData's productId is also null.
                    productId == ReceiverManager.bottomSheetData?.productId
                }
                // If the sheet has no product id, nothing is dismissed, even when the list is
                // empty.
                if (cartItem == null && ReceiverManager.bottomSheetData?.productId != null) {
                    (fragment.parentFragment as? DialogFragment)?.dismiss()
                }
            }
        }
        return Unit
    }
}
