/*
 * Builds and binds the type-13 image-text snippet inside a recycler list. createViewHolder either
 * takes a pre-inflated ZImageTextSnippetType13 from Type13ViewPool or creates one, then sets its
 * layout params, interaction and width before wrapping it in a SimpleViewHolder. bindPayloads lets
 * the base renderer handle the payloads first, then plays a shake animation for each
 * AnimatorPayload it finds.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.Type13ViewPool
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import java.io.Serializable

class ImageTextViewRendererType13(
    val interaction: ZImageTextSnippetType13.ImageTextSnippetType13Interaction?,
    columnSpan: Int = 1,
    val usePool: Boolean? = false,
) : SnippetRenderer<ImageTextSnippetDataType13>(ImageTextSnippetDataType13::class.java, columnSpan) {

    /**
     * Payload that asks for a shake. The repeat count comes from data, and a null data or a null
     * repeatCount means one shake.
     */
    data class AnimatorPayload(val data: AnimationData?) : Serializable

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType13> {
        // Reuse a pre-inflated snippet from the pool when enabled, else inflate a new one
        val view = if (usePool == true) {
            // The pool can be empty, in which case getSnippet returns null and a new snippet is
            // created. A usePool of null counts as false.
            Type13ViewPool.getSnippet() ?: ZImageTextSnippetType13(parent.context)
        } else {
            ZImageTextSnippetType13(parent.context)
        }
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        // This is set on pooled and new views alike, so a reused view always takes this renderer's
        // interaction.
        view.setInteraction(interaction)
        applyWidthRatio(view, R.dimen.items_per_screen_plan_widget_snippet_type_13, columnSpan = columnSpan)
        return SimpleViewHolder(view, view)
    }

    override fun bindPayloads(
        item: ImageTextSnippetDataType13,
        holder: DataViewHolder<ImageTextSnippetDataType13>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)

        loop@ for (payload in payloads) {
            when(payload) {
                is AnimatorPayload -> {
                    // A null holder or a view of another type skips only this payload, and the
                    // loop goes on to the rest of the list.
                    val view = holder?.itemView as? ZImageTextSnippetType13 ?: continue@loop
                    view.stateListAnimator = null
                    // For AnimatorPayload(null) the shake runs once, with the
                    // sushi_spacing_page_side dimension passed as the second argument to
                    // AnimatorUtil.shake.
                    AnimatorUtil.shake(payload.data?.repeatCount ?:1, ViewUtils2.getDimension(R.dimen.sushi_spacing_page_side, view.context), view).start()
                }
            }
        }
    }
}
