/*
 * Renders the type-45 video text snippet in a RecyclerView and applies partial updates to a view
 * that is already bound. createViewHolder builds one snippet view per holder. bindPayloads runs
 * the base payload handling first, then passes each payload by type to the stepper, the toggle
 * animation or video playback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.StepperPayload
import com.zomato.ui.atomiclib.data.interfaces.VideoPlaybackPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3VideoTextViewRendererType45
/**
 * The same config instance is given to each snippet this renderer creates.
 */
constructor(
    val config: ZV3VideoTextSnippetType45.Interaction? = null,
    viewType: Int = 1
) : SnippetRenderer<ZV3VideoTextSnippetDataType45>(ZV3VideoTextSnippetDataType45::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3VideoTextSnippetDataType45> {
        val context = parent.context
        val snippet = ZV3VideoTextSnippetType45(context, interaction = config)
        // Full width with wrap-content height lets the snippet span the list and size itself to
        // its content.
        snippet.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ImageTextViewHolder(snippet, snippet)
    }

    override fun bindPayloads(
        item: ZV3VideoTextSnippetDataType45,
        holder: DataViewHolder<ZV3VideoTextSnippetDataType45>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            // The safe cast gives null when the holder is null or its item view is another type,
            // so every branch then does nothing.
            val view = holder?.itemView as? ZV3VideoTextSnippetType45
            when (it) {
                is StepperPayload -> view?.stepperHelper?.handlePayload(it)
                is ToggleStatePayload -> {
                    // Only an explicit true is acted on; null or false skips both the animation
                    // and the isSelected update.
                    if (it.shouldAnimate == true) {
                        view?.apply {
                            // Uses the data currently bound to the snippet view
                            data?.let { snippetData ->
                                ToggleButtonHelper.toggleAnimationState(
                                    snippetData,
                                    topRightLottie,
                                    it.isSelected
                                )
                                // Keeps the bound data's toggle selection in step with the state
                                // just animated.
                                snippetData.rightToggleButton?.isSelected = it.isSelected
                            }
                        }
                    }
                }
                is VideoPlaybackPayload -> {
                    // A payload with isPlaying true starts playback, and false pauses it.
                    if (it.isPlaying) {
                        view?.play()
                    } else {
                        view?.pause()
                    }
                }
            }
        }
    }
}
