/*
 * Renders ZV2ImageTextSnippetType70Data with a sized snippet view and handles partial updates in
 * bindPayloads. A StepperPayload goes to the view's stepper helper. A ResCardBorderProvider or a
 * TogglePayload updates the top-right toggle action through ToggleButtonHelper. The provider
 * brings its own toggle data, while the toggle payload brings only a state and takes the toggle
 * type from the bound item. getAnimatedView points animations at the inner container instead of
 * the whole row.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.StepperPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider

class V2ImageTextSnippetType70VR(
    val interactionListener: ZV2ImageTextSnippetType70.Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<ZV2ImageTextSnippetType70Data>(
    ZV2ImageTextSnippetType70Data::class.java,
    columnSpan
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetType70Data> {
        val view = ZV2ImageTextSnippetType70(parent.context, interaction = interactionListener)
        // The width ratio comes from the items_per_screen_image_text_v2_type_70 dimension and the
        // renderer's columnSpan.
        view.applyWidthRatio(R.dimen.items_per_screen_image_text_v2_type_70, columnSpan)
        return DataViewHolder(view, view)
    }

    override fun getAnimatedView(itemView: View?): View? {
        // Returns null when itemView is null or has no child with the container id.
        return itemView?.findViewById(R.id.container)
    }

    override fun bindPayloads(
        item: ZV2ImageTextSnippetType70Data,
        holder: DataViewHolder<ZV2ImageTextSnippetType70Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // The checks run in a fixed order: StepperPayload first, then ResCardBorderProvider, then
        // TogglePayload. A payload that is both a stepper and a border provider goes only to the
        // stepper.
        payloads.forEach {
            if (it is StepperPayload) {
                (holder?.itemView as? ZV2ImageTextSnippetType70)?.apply {
                    // Nothing happens if the view has no stepper helper.
                    stepperHelper?.handlePayload(it)
                }
            } else {
                if (it is ResCardBorderProvider) {
                    // The toggle data comes from the payload itself, and nothing is updated when
                    // getToggleButton returns null.
                    it.getToggleButton(null)?.let { toggleButtonData ->
                        (holder?.itemView as? ZV2ImageTextSnippetType70)?.apply {
                            val selected = toggleButtonData.isSelected
                            // The selected state and the type both come from the payload's toggle
                            // data, and a missing type becomes an empty string.
                            ToggleButtonHelper.updateToggleState(
                                button = topRightAction,
                                isSelected = selected,
                                type = toggleButtonData.toggleType.orEmpty(),
                            )
                        }
                    }
                } else if (it is TogglePayload) {
                    (holder?.itemView as? ZV2ImageTextSnippetType70)?.apply {
                        // A TogglePayload gives only the new state, so the toggle type is read
                        // from the bound item's topRightToggleButton. It falls back to an empty
                        // string when the item has no toggle button or type.
                        ToggleButtonHelper.updateToggleState(
                            button = topRightAction,
                            isSelected = it.state,
                            type = item.topRightToggleButton?.toggleType.orEmpty(),
                        )
                    }
                }
            }
        }
    }
}
