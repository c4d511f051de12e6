/*
 * Creates type 32 image-text snippet views for a RecyclerView and applies partial updates to them.
 * bindPayloads runs the base binding first, then writes stepper counts or selection state straight
 * into the bound view and its snippetData instead of doing a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.StepperPayload
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.StyledText
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

class V3ImageTextViewRendererType32(
    val listener: SnippetType32Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<ZV3ImageTextSnippetDataType32>(ZV3ImageTextSnippetDataType32::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType32> {
        val view = ZV3ImageTextSnippetType32(
            ctx = parent.context,
            interaction = listener
        )
        // The view's width comes from the items-per-screen dimen together with columnSpan.
        ViewLayoutUtils.applyWidthRatio(
            view,
            R.dimen.items_per_screen_image_text_v3_type_32,
            columnSpan
        )
        return SimpleViewHolder(view, view)
    }

    /**
     * Payloads of any other type are ignored here. If the holder is null or its itemView is not a
     * ZV3ImageTextSnippetType32, each case does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindPayloads(
        universalRvData: ZV3ImageTextSnippetDataType32,
        dataViewHolder: DataViewHolder<ZV3ImageTextSnippetDataType32>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(
            universalRvData,
            dataViewHolder,
            payloads
        )

        payloads.forEach { payload ->
            when (payload) {
                is StepperPayload -> {
                    (dataViewHolder?.itemView as? ZV3ImageTextSnippetType32)?.apply {
                        // The count comes from stepperData, which is already updated, and falls
                        // back to 0 when snippetData or stepperData is null. That value goes to
                        // both the stepper and quantity.
                        val count = snippetData?.stepperData?.count ?: 0
                        stepper.count = count
                        snippetData?.quantity = count
                    }
                }
                is StyledText -> {
                    (dataViewHolder?.itemView as? ZV3ImageTextSnippetType32)?.apply {
                        // payload.position is used as the new count. For example, position 3 sets
                        // both the stepper and stepperData.count to 3, while a null stepperData
                        // leaves only the stepper changed.
                        stepper.count = payload.position
                        snippetData?.stepperData?.count = payload.position
                    }
                }
                is SelectSnippetPayload -> {
                    (dataViewHolder?.itemView as? ZV3ImageTextSnippetType32)?.apply {
                        val isSelected = payload.isSelected
                        // The flag is written before updateBackground runs, so the redraw reads
                        // the new selection.
                        snippetData?.isSelected = isSelected
                        updateBackground()
                    }
                }
            }
        }
    }
}
