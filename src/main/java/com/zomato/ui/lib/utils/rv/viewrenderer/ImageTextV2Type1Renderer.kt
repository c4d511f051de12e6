/*
 * Renders V2ImageTextSnippetDataType1 items in ZV2ImageTextSnippetType1 views, each sized at
 * creation from an items-per-screen dimension and the column span. Before the base bind runs, the
 * item's image data gets a computed dimension built from the visible card count, the span and the
 * aspect ratio. For partial updates, bindPayloads runs the base handling first and then patches
 * the toggle state and the right lottie text on the existing view instead of rebinding it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ImageTextType1ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ZV2ImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.utils.ImageUtils

class ImageTextV2Type1Renderer(
    private val interaction: ImageTextType1ClickListener,
    columnSpan: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType1>(
    V2ImageTextSnippetDataType1::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType1> {
        val view = ZV2ImageTextSnippetType1(parent.context, interaction = interaction)
        ViewLayoutUtils.applyWidthRatio(
            view,
            R.dimen.items_per_screen_image_text_v2_type_1,
            columnSpan
        )
        return DataViewHolder(view, view)
    }

    override fun bind(item: V2ImageTextSnippetDataType1, holder: DataViewHolder<V2ImageTextSnippetDataType1>?) {
        // The result is written onto the item's own image data, so the dimension stays on the
        // model. When imageData is null, nothing is set.
        item.imageData?.apply {
            // Without a context no dimension can be computed, so it is cleared
            imageDimensionInterface = holder?.itemView?.context?.let { context ->
                ImageUtils.getImageDimension(
                    context = context,
                    columnSpan = this@ImageTextV2Type1Renderer.columnSpan,
                    v2SnippetShowCount = item.visibleCards
                        ?: holder?.itemView?.context?.let {
                            // The show count falls back in order: visibleCards from the item, then
                            // the items-per-screen dimension read from resources, then 2.5. The
                            // aspect ratio likewise defaults to 1.5 when it is missing.
                            ViewUtils.getDimensionFloat(R.dimen.items_per_screen_image_text_v2_type_1, it)
                        }
                        ?: 2.5f,
                    aspectRatio = item.imageData?.aspectRatio ?: 1.5f,
                )
            }
        }
        // This is called only after the dimension is assigned, so the base bind sees the updated
        // image data.
        super.bind(item, holder)
    }

    override fun bindPayloads(
        item: V2ImageTextSnippetDataType1,
        holder: DataViewHolder<V2ImageTextSnippetDataType1>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are handled in list order, so when several of them touch the toggle, the last
        // one decides the shown state.
        for (payload in payloads) {
            when {
                payload is ResCardBorderProvider -> {
                    // Here the toggle data comes from the payload itself, and a null toggleType is
                    // passed on as an empty string.
                    val toggleData = payload.getToggleButton(null)
                    if (toggleData != null) {
                        (holder?.itemView as? ZV2ImageTextSnippetType1)?.apply {
                            updateToggleState(toggleData.toggleType ?: "", toggleData.isSelected)
                        }
                    }
                }
                payload is TogglePayload -> {
                    (holder?.itemView as? ZV2ImageTextSnippetType1)?.let {
                        // The toggle type comes from the bound item, while the selected flag comes
                        // from the payload state.
                        it.updateToggleState(
                            type = item.getToggleButton(null)?.toggleType ?: "",
                            selected = payload.state
                        )
                    }
                    (holder?.itemView as? ZV2ImageTextSnippetType1)?.apply {
                        val state = payload.state
                        val extraData = payload.extraData as? TextData
                        // A hidden right text is left untouched. When it is shown, a true state
                        // paints the payload's extra text green and a false state paints it red
                        // over the themeColor500 background, with text type 42 in both cases. If
                        // extraData is not a TextData, null is passed instead.
                        if (rightLottieText.visibility == View.VISIBLE) {
                            if (state) {
                                ViewUtils.setTextData(
                                    rightLottieText,
                                    ZTextData.create(
                                        textType = 42,
                                        textData = extraData,
                                        textColorRes = R.color.sushi_green_500,
                                    )
                                )
                            } else {
                                ViewUtils.setTextData(
                                    rightLottieText,
                                    ZTextData.create(
                                        textType = 42,
                                        textData = extraData,
                                        bgColorAttrRes = R.attr.themeColor500,
                                        textColorRes = R.color.sushi_red_500,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
