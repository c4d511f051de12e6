/*
 * Supplies ZV3ImageTextSnippetType54 views for V3ImageTextSnippetDataType54 items in a
 * RecyclerView that spans columnSpan grid columns. Each view is created with the shared
 * interaction listener and a widened camera distance. Partial rebinds route payloads by type: a
 * full data object is applied with animation, and a stepper payload is passed to the view's
 * stepper helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class V3ImageTextViewRendererType54(
    val interactionListener: ZV3ImageTextSnippetType54.Interaction? = null,
    columnSpan: Int = 2,
) : SnippetRenderer<V3ImageTextSnippetDataType54>(
    V3ImageTextSnippetDataType54::class.java,
    columnSpan
) {
    override fun createViewHolder(
        parent: ViewGroup
    ): DataViewHolder<V3ImageTextSnippetDataType54> {
        val zV3ImageTextSnippetType54 = ZV3ImageTextSnippetType54(
            parent.context, interaction = interactionListener,
        )
        // The camera distance scales with screen density, so the perspective of 3D rotations looks
        // the same across screens: a density of 3.0 gives 24000.
        zV3ImageTextSnippetType54.cameraDistance =
            zV3ImageTextSnippetType54.context.resources.displayMetrics.density * 8000
        return DataViewHolder(
            zV3ImageTextSnippetType54, zV3ImageTextSnippetType54
        )
    }

    override fun bindPayloads(
        item: V3ImageTextSnippetDataType54,
        viewHolder: DataViewHolder<V3ImageTextSnippetDataType54>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first, then each payload is applied in list order; payloads of
        // any other type are ignored here.
        super.bindPayloads(
            item, viewHolder, payloads
        )
        for(payload in payloads) {
            if (payload is V3ImageTextSnippetDataType54) {
                (viewHolder?.itemView as? ZV3ImageTextSnippetType54)?.setDataWithAnimation(payload)
            } else if (payload is StepperPayload) {
                (viewHolder?.itemView as? ZV3ImageTextSnippetType54)?.stepperHelper?.handlePayload(
                    payload
                )
            }
        }
    }
}
