/*
 * Routes clicks on an ImageAspirationCardView to its interaction callbacks. The actionType fixed
 * at construction chooses between the card callback and the top-right-icon callback, and the
 * card's current data is read at click time.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.extensions.animateSelectionToggle

class ImageAspirationCardClickListener(
    private val holder: ImageAspirationCardView,
    private val actionType: Int
) : View.OnClickListener {

    // 0 handles a click on the card; any other value handles the top-right icon
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> holder.interaction.onImageInfoCardClicked(holder.data)

            else -> {
                // The host is told first, and then the selection-toggle animation runs on the
                // badge container's animation and icon views, but only when the data has top-right
                // selectable icon data.
                holder.interaction.onImageInfoTopRightIconClicked(holder.data)
                holder.data?.topRightSelectableIconData?.let {
                    it.animateSelectionToggle(
                        animationView = holder.binding.badgeContainer.animation,
                        view = holder.binding.badgeContainer.topRightIcon,
                    )
                }
            }
        }
    }
}
