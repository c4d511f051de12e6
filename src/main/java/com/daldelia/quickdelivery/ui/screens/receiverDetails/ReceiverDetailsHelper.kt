/*
 * Builds the strip data that summarizes a cart item's receivers, counting only receivers that have
 * a non-empty phone. If there are no such receivers, it returns the provider's add strip
 * unchanged. Otherwise it copies the edit strip and fills a cloned title's text, which acts as a
 * format pattern, with a name summary. It returns null when the edit strip or its title text is
 * absent.
 */
package com.daldelia.quickdelivery.ui.screens.receiverDetails

import com.calvizo.base.utility.extensions.clone
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStatesProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.zomato.commons.helpers.CommonUtils

object ReceiverDetailsHelper {

    fun getReceiverNames(cartItemData: CartItemData?, receiverProvider: ReceiverStripStatesProvider): CustomStripData?{
        val receiverData = cartItemData?.cartItemUiData?.attributes?.receiverDetails?.filter {
            !it.phone.isNullOrEmpty()
        }

        if(receiverData != null && receiverData.isNotEmpty()) {
            // The title text is used as the format pattern, and the result is written into a
            // cloned title.
            receiverProvider.receiverStripStates?.editBottomStripData?.title?.text?.let { text ->
                receiverProvider.receiverStripStates?.editBottomStripData?.let { data ->
                    val newData = data.copy(
                        title = receiverProvider.receiverStripStates?.editBottomStripData?.title?.clone()?.let { title ->
                            if(receiverData.size > 1) {
                                // Null names count as "self" and duplicates are merged, but the
                                // "+N more" count uses every receiver. For example, Ann, Ann, Bo,
                                // Cy gives "Ann, Bo...+2 more".
                                val distinctNames = receiverData.map { it.name ?: "self" }.distinct()
                                title.text = String.format(text, if (distinctNames.size > 2) {
                                    distinctNames.subList(0, 2)
                                        .joinToString() + "...+" + (receiverData.size - 2) + " more"
                                } else {
                                    distinctNames.joinToString()
                                })
                                title
                            }
                            else {
                                title.apply {
                                    // With a single receiver, a "self" type shows just "self". Any
                                    // other type shows the name, or "self" if it is null, followed
                                    // by the phone in parentheses.
                                    val item = CommonUtils.getOrNull(0, receiverData)
                                    this.text = String.format(
                                        text, if (item?.type == "self") "self" else (item?.name ?: "self").plus(
                                            " (${item?.phone})"
                                        )
                                    )
                                }
                            }
                        }
                    )
                    return newData
                }
            }
            // This is reached when the edit strip or its title text is missing.
            return null
        }
        // This covers both a null list and a list with no receiver that has a phone.
        return receiverProvider.receiverStripStates?.addBottomStripData
    }
}
