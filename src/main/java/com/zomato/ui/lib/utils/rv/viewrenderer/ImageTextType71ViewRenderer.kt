/*
 * Renders V2ImageTextSnippetDataType71 items with a ZV2ImageTextSnippetType71 view and handles
 * partial updates that move the snippet's bottom button between a loading look and its normal
 * look. Full binding is left to SnippetRenderer. bindPayloads first lets the base class handle the
 * payloads, then reacts only to ButtonState2.ToggleState, whose flag picks which look is shown.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ButtonState2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.ZV2ImageTextSnippetType71

class ImageTextType71ViewRenderer(
    private val interaction: ZV2ImageTextSnippetType71.Interaction,
    columnSpan: Int = 1,
) : SnippetRenderer<V2ImageTextSnippetDataType71>(
    clazz = V2ImageTextSnippetDataType71::class.java,
    columnSpan = columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType71> {
        val type7Snippet = ZV2ImageTextSnippetType71(parent.context, interaction = interaction)
        return DataViewHolder(type7Snippet, type7Snippet)
    }

    /**
     * Payloads are handled in list order, so when several toggle states arrive in one call, the
     * last one decides what is shown.
     */
    override fun bindPayloads(
        item: V2ImageTextSnippetDataType71,
        holder: DataViewHolder<V2ImageTextSnippetDataType71>?,
        payloads: MutableList<Any>
    ) {
        // Base payload handling runs before the toggle logic below.
        super.bindPayloads(item, holder, payloads)

        payloads.forEach {
            when (it) {
                is ButtonState2.ToggleState -> {
                    // If the holder is null or its item view is not a ZV2ImageTextSnippetType71,
                    // the payload is ignored.
                    val view = holder?.itemView
                    (view as? ZV2ImageTextSnippetType71)?.let { snippet ->
                        val loading = it.flag
                        val dummyButtonWrapper = snippet.dummyButtonWrapper
                        val loaderIndicator = snippet.loaderIndicator
                        val iconView = snippet.iconView
                        val dummyButtonState = snippet.dummyButton
                        // While loading, the button text and icon are hidden, the loader is shown,
                        // and the wrapper stops taking clicks, so the action cannot be started
                        // again.
                        if (loading) {
                            dummyButtonState.text = null
                            iconView.visibility = View.GONE
                            loaderIndicator.visibility = View.VISIBLE
                            dummyButtonWrapper.isClickable = false
                        } else {
                            loaderIndicator.visibility = View.GONE
                            // The text is restored from the snippet's own current data, not from
                            // item. If data, the bottom container or its buttonData is null, the
                            // text cleared by an earlier loading pass stays empty.
                            snippet.data?.let { data ->
                                data.v2Type71BottomContainer?.buttonData?.let { button ->
                                    ViewUtils.setTextData(
                                        dummyButtonState,
                                        ZTextData.create(
                                            24,
                                            text = button.text,
                                            color = R.color.sushi_white
                                        )
                                    )
                                }
                            }
                            iconView.visibility = View.VISIBLE
                            // Clicks come back only in this branch, which together with the shown
                            // icon ends the loading look.
                            dummyButtonWrapper.isClickable = true
                        }
                    }
                }
            }
        }
    }
}
