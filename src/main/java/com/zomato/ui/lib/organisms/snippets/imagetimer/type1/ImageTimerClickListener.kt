/*
 * Routes a view click to the container's interaction by mode: 0 sends the image click action
 * through onItemClicked. Any other value sends the tag click action together with the container
 * data through onItemClickedWithData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.view.View

class ImageTimerClickListener(
    val container: ImageTimerSnippetType1Container,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Nothing is sent when the data, the image data or its click action is null.
                container.data?.imageData?.clickAction?.let { container.interaction?.onItemClicked(it) }
            }
            else -> {
                // Only forwarded when the tag carries a click action
                container.data?.takeIf { it.tag?.clickAction != null }?.let {
                    container.interaction?.onItemClickedWithData(
                        container.data?.tag?.clickAction!!, it
                    )
                }
            }
        }
    }
}
