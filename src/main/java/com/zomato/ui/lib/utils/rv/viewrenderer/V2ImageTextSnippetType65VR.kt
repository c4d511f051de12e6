/*
 * Renders ZV2ImageTextSnippetType65Data in a list: createViewHolder builds the snippet view with
 * the interaction listener and sizes it, and bindPayloads applies partial updates to an already
 * bound view. A RefreshSnippetData payload with setEnabled set to false changes the view's own
 * currentData in place. It then redraws the bottom button and media image from that data, so the
 * snippet stops responding to clicks and looks greyed out.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.RefreshSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data

class V2ImageTextSnippetType65VR(
    val interactionListener: ZV2ImageTextSnippetType65.Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<ZV2ImageTextSnippetType65Data>(
    ZV2ImageTextSnippetType65Data::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetType65Data> {
        val view = ZV2ImageTextSnippetType65(parent.context, interaction = interactionListener)
        // The width ratio comes from the items_per_screen_image_text_v2_type_65 dimension together
        // with the columnSpan given to this renderer.
        view.applyWidthRatio(R.dimen.items_per_screen_image_text_v2_type_65, columnSpan)
        // The snippet view is passed as both arguments of the holder.
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: ZV2ImageTextSnippetType65Data,
        holder: DataViewHolder<ZV2ImageTextSnippetType65Data>?,
        payloads: MutableList<Any>
    ) {
        // The base payload handling runs before the type-specific handling below.
        super.bindPayloads(item, holder, payloads)
        // Each payload is checked on its own, and payloads of other types are ignored.
        payloads.forEach {
            if (it is RefreshSnippetData) {
                (holder?.itemView as? ZV2ImageTextSnippetType65)?.apply {
                    // A disabled refresh drops the click actions and greys out the button and image
                    if (it.setEnabled == false) {
                        // Only an explicit false acts here, so a setEnabled of null or true leaves
                        // the view untouched. Each step is null-safe: a view with no data, bottom
                        // container or end button skips that step.
                        currentData?.clickAction = null
                        currentData?.bottomContainer?.endButtonData?.clickAction = null
                        currentData?.bottomContainer?.endButtonData?.bgColor = ColorData("grey", "300")
                        // The button is bound again from the changed data, because changing the
                        // data alone would not change the button on screen.
                        ZButton.setButtonData(bottomButton, currentData?.bottomContainer?.endButtonData)
                        val imageData = currentData?.mediaContainer?.imageData
                        imageData?.imageFilter = ImageFilter("grayscale", null)
                        // The grayscale filter is set on the image data object first, and the
                        // image is then rebuilt from it so the filter shows.
                        mediaImage.setImageData(ZImageData.fromImageData(imageData))
                    }
                }
            }
        }
    }
}
