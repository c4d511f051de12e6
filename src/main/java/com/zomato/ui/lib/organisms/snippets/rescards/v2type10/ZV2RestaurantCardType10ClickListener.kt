/*
 * Sends a click on one part of a ZV2RestaurantCardType10 to the matching method of the card's
 * click callback. The method is picked by the integer type given at construction: 0 is the
 * restaurant, 1 the top-right icon and 2 the bottom button, and any other value goes to the header
 * container.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.view.View

class ZV2RestaurantCardType10ClickListener(val card: ZV2RestaurantCardType10,
                                            val type: Int) : View.OnClickListener{
    override fun onClick(view: View) {
        // If card.interaction is not a ZV2RestaurantCardType10ClickCallback, the safe cast gives
        // null and the click does nothing. A null cardData passes null ids and actions through to
        // the callback.
        when (type) {
            0 -> {
                (card.interaction as? ZV2RestaurantCardType10.ZV2RestaurantCardType10ClickCallback)
                    ?.onRestaurantClick(card.cardData, card.cardData?.clickAction, card.cardData?.secondaryClickAction)
            }
            1 -> {
                (card.interaction as? ZV2RestaurantCardType10.ZV2RestaurantCardType10ClickCallback)
                    ?.onV2Res10TopRightCircularIconClicked(
                        card.cardData?.id,
                        view,
                        card.cardData?.topRightIcon
                    )
            }
            2 -> {
                (card.interaction as? ZV2RestaurantCardType10.ZV2RestaurantCardType10ClickCallback)
                    ?.onZV2RestaurantCardType10BottomButtonClicked(card.cardData?.bottomButton?.clickAction)
            }
            else -> {
                (card.interaction as? ZV2RestaurantCardType10.ZV2RestaurantCardType10ClickCallback)
                    ?.onV2Res10HeaderContainerClicked(card.cardData?.headerContainerData?.clickAction)
            }
        }
    }
}
