/*
 * Renders ZV2ImageTextSnippetType27 rows for ZV2ImageTextSnippetDataType27 items and applies
 * partial updates without a full rebind. After the base payload handling, bindPayloads walks the
 * payload list in order. A StepperPayload sets the stepper count and a TogglePayload sets the
 * right toggle button. Each is written into the view's snippetData and onto the matching child
 * view, so the data and the screen agree.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27

class ImageTextViewRendererV2Type27(
    val actionListener: ZV2ImageTextSnippetType27.InteractionListener? = null,
    spanCount: Int = 1
) : SnippetRenderer<ZV2ImageTextSnippetDataType27>(ZV2ImageTextSnippetDataType27::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType27> {
        val snippetType = ZV2ImageTextSnippetType27(parent.context, actionListener = actionListener)

        // Width comes from the items-per-screen dimension combined with the column span.
        snippetType.applyWidthRatio(R.dimen.items_per_screen_image_text_v2_type_27, columnSpan)

        return SimpleViewHolder(snippetType, snippetType)
    }

    override fun bindPayloads(item: ZV2ImageTextSnippetDataType27, holder: DataViewHolder<ZV2ImageTextSnippetDataType27>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        // A null holder ends the method here, and an item view of another type skips every payload
        // below.
        val viewHolder = holder as? DataViewHolder<*> ?: return
        val snippetView = viewHolder.itemView as? ZV2ImageTextSnippetType27

        if (snippetView != null) {
            payloads.forEach { payload ->
                when (payload) {
                    is StepperPayload -> {
                        // With a count of 3 in the payload, the data stepper and the shown stepper
                        // both read 3. If snippetData or its stepper is null, only the view
                        // changes.
                        snippetView.snippetData?.stepper?.count = payload.count
                        snippetView.stepper.count = payload.count
                    }

                    is TogglePayload -> {
                        // The order matches the stepper case, model first and then the button.
                        // When the data has no right button, the toggle type falls back to an
                        // empty string.
                        snippetView.snippetData?.rightToggleButton?.isSelected = payload.state
                        ToggleButtonHelper.updateToggleState(
                            snippetView.toggleButton,
                            payload.state,
                            snippetView.snippetData?.rightToggleButton?.toggleType ?: ""
                        )
                    }
                }
            }
        }
    }
}
