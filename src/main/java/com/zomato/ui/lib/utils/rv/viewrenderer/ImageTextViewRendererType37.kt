/*
 * Renders ImageTextSnippetDataType37 items as full-width, wrap-height ZImageTextSnippetType37
 * views tied to the optional interaction, and applies partial updates in bindPayloads. Payloads
 * change the data object first, so a later full bind shows the same state, and the vote toggle is
 * also rebound on its view at once.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ZImageTextSnippetType37

class ImageTextViewRendererType37(
    val interaction: ZImageTextSnippetType37.Interaction? = null,
    viewType: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType37>(ImageTextSnippetDataType37::class.java, viewType) {

    /**
     * These are the partial-update markers this renderer understands, and any other payload object
     * falls through the when below unchanged.
     */
    sealed class Payload {
        class ToggleVotePayload(val shouldToggle: Boolean) : Payload()
        class TimerEndedPayload(val hasTimerEnded: Boolean) : Payload()
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType37> {
        val itemView = ZImageTextSnippetType37(parent.context)
        itemView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.interaction = interaction
        return DataViewHolder(itemView, itemView)
    }

    override fun bindPayloads(data: ImageTextSnippetDataType37, holder: DataViewHolder<ImageTextSnippetDataType37>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)

        payloads.forEach {
            when(it) {
                is Payload.ToggleVotePayload -> {
                    // A false shouldToggle leaves the toggle alone. When it is true, only an
                    // enabled button flips. For example, selected=false with enabled=true becomes
                    // selected=true and is rebound, while a disabled button or a null toggleButton
                    // matches neither branch and nothing changes.
                    if (it.shouldToggle) {
                        // Flip the vote toggle between selected and unselected
                        if(data.toggleButton?.isSelected == false && data.toggleButton.isEnabled) {
                            data.toggleButton.isSelected = true
                            ToggleButtonHelper.bindToggleButton(holder?.itemView?.findViewById(R.id.voteToggleButton), data.toggleButton)
                        } else if(data.toggleButton?.isEnabled == true && data.toggleButton.isSelected) {
                            data.toggleButton.isSelected = false
                            ToggleButtonHelper.bindToggleButton(holder?.itemView?.findViewById(R.id.voteToggleButton), data.toggleButton)
                        }
                    }
                }
                is Payload.TimerEndedPayload -> {
                    // Only the data flag is stored and no view is touched, so the change appears
                    // on the next bind that reads hasTimerEnded.
                    data.hasTimerEnded = it.hasTimerEnded
                }
            }
        }
    }

}
