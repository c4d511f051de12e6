/*
 * Click listener for a res card's right toggle. After debouncing, it passes the card's
 * rightToggleButton to ToggleButtonHelper.onToggleClicked, with the optional interaction handler
 * and the button's uniqueId as the source id. A card without that button makes the click a no-op.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData

class ResCardToggleListener(val resCard: ResCardData,
                            val interactionHandler: SnippetInteraction2?) : DebouncedOnClickListener() {

    override fun onDebouncedClick(v: View) {

        resCard.rightToggleButton?.let { rightToggleButton ->
            ToggleButtonHelper.onToggleClicked(
                rightToggleButton,
                interaction = interactionHandler,
                sourceId = rightToggleButton.uniqueId
            )
        }
    }

}
