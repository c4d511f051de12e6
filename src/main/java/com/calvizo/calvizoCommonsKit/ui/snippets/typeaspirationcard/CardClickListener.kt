/*
 * Handles taps on the aspiration card and picks the behavior by actionType. Action 0 reports a
 * click on the top-right selectable icon and animates its toggle. Any other value reports a click
 * on the whole item. The card data is passed as is, and a null handler skips the callback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.extensions.animateSelectionToggle

class CardClickListener(
    val card: ImageTextSnippetTypeAspirationCard,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                card.interactionHandler?.onTypeBaseProductCardTopRightSelectableIconClicked(
                    card.data
                )
                // The toggle animation runs after the handler call, and only when the card data
                // and its icon data are both non-null.
                card.data?.topRightSelectableIconData?.animateSelectionToggle(
                    card.binding.topRightIconLayout.animationView,
                    card.binding.topRightIconLayout.topRightIcon,
                )
            }
            else -> {
                card.interactionHandler?.onTypeBaseProductCardItemClicked(
                    card.data
                )
            }
        }
    }
}
