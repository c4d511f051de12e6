/*
 * Handles clicks on a media-header icon, with repeated taps debounced, by passing the icon's click
 * action and the holder's current data id to the holder's interaction; nothing happens when no
 * interaction is set.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

class MediaHeaderIconClickListener(
    val viewHolder: MediaHeaderWithUIConfigVH,
    val iconData: IconData
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        val interaction = viewHolder.interaction
        if (interaction != null) {
            // The id is null when the holder has no currentData; the call is still made.
            interaction.onMediaHeaderWithUIConfigIconClicked(iconData.clickAction, viewHolder.currentData?.id)
        }
    }
}
