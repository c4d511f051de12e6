/*
 * Handles clicks on an unbounded product card, picking the action from an integer type fixed at
 * construction and forwarding the card's product data to the card's interaction, which may be
 * null, in which case no callback runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCard

import android.Manifest
import android.view.View
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.OrderRefundActionLambda
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleHelper

class ProductCardClickListener(
    val card: ProductCardTypeUnbounded,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) = Unit.apply {
        when (type) {
            0 -> card.interaction?.onTypeBaseProductCardItemClicked(
                baseProductCardData = card.productData
            )

            // Type 1 acts only for out-of-stock, operational-issue or coming-soon products; any
            // other state, or null product data, makes the click do nothing.
            1 -> if (card.productData?.productState ==
                ProductState.OUT_OF_STOCK ||
                card.productData?.productState ==
                ProductState.OPERATIONAL_ISSUE ||
                card.productData?.productState == ProductState.COMING_SOON
            ) {
                // The notify-me views change only when notification permission is granted and
                // quick delivery is on; the notify-me callback below fires in either case.
                if (PermissionRationaleHelper.isPermissionGranted(
                        card.context,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    if (NetworkHelper.isQuickDeliveryEnabled) {
                        card.binding.apply {
                            notifyMeText.isVisible = false
                            notifyMeText.isVisible = false
                            notifyMeImage.setData { OrderRefundActionLambda(1).invoke(this) }
                        }
                    }
                }
                card.interaction?.onTypeBaseProductCardNotifyMeClicked(
                    baseProductCardData = card.productData
                )
            }

            else -> card.productData?.let {
                // Any type other than 0 or 1 reports a custom button click, and only when product
                // data is non-null.
                card.interaction?.onTypeBaseProductCardCustomButtonClicked(baseProductCardData = it)
            }
        }
    }
}
