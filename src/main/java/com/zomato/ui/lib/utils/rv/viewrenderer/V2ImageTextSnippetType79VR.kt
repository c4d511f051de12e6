/*
 * Renders V2ImageTextSnippetType79Data in a RecyclerView as a ZV2ImageTextSnippetType79 view whose
 * width is set from an items-per-screen dimension, and applies partial updates without a full
 * rebind. createViewHolder builds the view with the optional listener. bindPayloads first hands
 * the payloads to the base renderer, then walks them in order and changes only the part of the
 * view that matches each known payload type: icon, button or placeholder, badge, stepper count,
 * timer, positioned text, title and gradient, or selected state. Some branches also write the new
 * value back into the view's snippetData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.StyledText
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.snippet.commons.R

/**
 * Each view this renderer creates gets interactionListener. viewType goes to the base renderer
 * together with the data class.
 */
class V2ImageTextSnippetType79VR(
    val interactionListener: ZV2ImageTextSnippetType79.InteractionListener? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetType79Data>(
    V2ImageTextSnippetType79Data::class.java,
    viewType
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetType79Data> {
        val zView = ZV2ImageTextSnippetType79(parent.context, interactionListener = interactionListener)
        // The width is set from the items-per-screen dimension together with the renderer's
        // columnSpan, before the holder is returned.
        ViewLayoutUtils.applyWidthRatio(
            zView,
            R.dimen.items_per_screen_image_text_v2_type_79,
            columnSpan
        )
        return SimpleViewHolder(zView, zView)
    }

    override fun bindPayloads(
        item: V2ImageTextSnippetType79Data,
        holder: DataViewHolder<V2ImageTextSnippetType79Data>?,
        payloads: MutableList<Any>
    ) {
        // The base renderer sees the payloads first. Any payload type not matched by the when
        // below is ignored here.
        super.bindPayloads(item, holder, payloads)
        // Payloads are applied in list order, so when two of the same type arrive, the later one
        // decides the final view state.
        for (payload: Any in payloads) {
            when (payload) {
                is IconHolder -> {
                    // Every branch casts the item view this way. With a null holder or a view of
                    // another type the cast gives null, and the payload is skipped without error.
                    val zView = holder?.itemView as? ZV2ImageTextSnippetType79
                    zView?.let {
                        ViewUtils2.setIcon(
                            view = it.iconView,
                            iconData = payload.icon
                        )
                    }
                }
                is ToggleHolder -> {
                    (
                        holder?.itemView as? ZV2ImageTextSnippetType79
                    )?.let {
                        val shouldEnableButton = payload.enabled
                        val zButton = it.button
                        val placeHolderView = it.placeholderView
                        // Exactly one of placeholder and button is left visible. enabled=true
                        // shows the button and hides the placeholder, and false does the reverse.
                        if (shouldEnableButton) {
                            placeHolderView?.visibility = View.GONE
                            zButton?.visibility = View.VISIBLE
                        } else {
                            placeHolderView?.visibility = View.VISIBLE
                            zButton?.visibility = View.GONE
                        }
                    }
                }
                is ButtonWithIndex -> {
                    (holder?.itemView as? ZV2ImageTextSnippetType79)?.let {
                        val button = payload.button
                        // The button's visibility is updated from the new button data before that
                        // data is bound. The count badge then shows payload.index.
                        it.button?.updateVisibility(button, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                        it.bindButton(button, it.button)
                        ViewUtils2.setBadgeText(it.countBadge, index = payload.index)
                    }
                }

                is StepperPayload -> {
                    (holder?.itemView as? ZV2ImageTextSnippetType79)?.let {
                        payload.let { stepper ->
                            it.stepper?.setCount(stepper.count)
                            // The count is also written back into the held data, so the data
                            // object and the stepper on screen agree. If any link in that chain is
                            // null, only the view changes.
                            it.snippetData?.rightContainer?.stepper?.count = stepper.count
                        }
                    }
                }

                is StartTimerForV2Type79 -> {
                    (holder?.itemView as? ZV2ImageTextSnippetType79)?.let{
                        it.startTimer()
                    }
                }

                is UpdateTimerVisibilityPayload -> {
                    (holder?.itemView as? ZV2ImageTextSnippetType79)?.let {
                        it.updateTimerVisibility()
                    }
                }

                is TextWithCount -> {
                    (holder?.itemView as? ZV2ImageTextSnippetType79)?.let {
                        // The payload's count field is used as the text position.
                        it.setPositionAndText(position = payload.count, text = payload.text)
                    }
                }

                is StyledText -> {
                    (holder?.itemView as? ZV2ImageTextSnippetType79)?.let {
                        it.setPositionAndText(position = payload.position, text = payload.text)
                    }
                }

                is TextAndGradientData -> {
                    (holder?.itemView as? ZV2ImageTextSnippetType79)?.let {
                        val text = payload.textData
                        val id = payload.id
                        it.titleView.setText(text?.text)
                        // The payload's gradient wins, and the snippet's own gradient is the
                        // fallback.
                        val gradientData = payload.gradientColorData ?: it.snippetData?.gradientColorData
                        // The gradient is drawn only when shouldUseDecoration is not true, and
                        // null counts as not true. For example, a null payload gradient, a set
                        // snippet gradient and a null shouldUseDecoration apply the snippet
                        // gradient left to right. In every other case the background is cleared,
                        // even when a gradient exists.
                        if (gradientData != null && it.snippetData?.shouldUseDecoration != true) {
                            ViewUtils2.applyGradientBackground(
                                it,
                                gradientData,
                                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            )
                        } else {
                            it.background = null
                        }
                        // After the view is updated, the payload id is stored as the current timer
                        // state in the held data.
                        it.snippetData?.rightContainer?.timerData?.currentTimerStateId = id

                    }
                }

                is SelectSnippetPayload -> {
                    (holder?.itemView as? ZV2ImageTextSnippetType79)?.let {
                        val selectPayload = payload
                        it.setSelectedState(selectPayload.isSelected)
                    }
                }
            }
        }
    }
}
