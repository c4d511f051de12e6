/*
 * Handles clicks on an unbounded image card: action 0 reports a card click to the holder's
 * interaction, and any other value reports a top-right icon click and animates that icon's
 * selection.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.extensions.animateSelectionToggle

class ImageUnboundedCardClickListener(
    val holder: ImageUnboundedCardVH,
    val action: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0 -> { // Main Card Click
                holder.interaction?.onImageUnboundedCardClicked(data = holder.data)
            }
            else -> { // Top-right icon click
                holder.interaction?.onImageInfoTopRightIconClicked(data = holder.data)
                // Animation needs icon data; the callback above fires regardless, even with null
                // data.
                holder.data?.topRightSelectableIconData?.let { iconData ->
                    iconData.animateSelectionToggle(animationView = holder.binding.includedPrice.animationView, view = holder.binding.includedPrice.topRightIcon)
                }
            }
        }
    }
}
