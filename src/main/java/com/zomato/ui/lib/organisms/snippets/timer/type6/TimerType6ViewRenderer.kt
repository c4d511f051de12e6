/*
 * Creates TimerSnippetType6 views for TimerSnippetType6Data items and applies partial-update
 * payloads to the bound view without a full rebind. Payloads are handled in list order. Pausing
 * and resetting both cancel the data's countDownTimer and clear it to null, while resuming calls
 * refreshTimer on the view. A Lifecycle.State payload is forwarded to the view.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TimerType6ViewRenderer(
    val interaction: TimerInteraction
) : SnippetRenderer<TimerSnippetType6Data>(
        TimerSnippetType6Data::class.java
) {
    override fun bindPayloads(item: TimerSnippetType6Data, holder: DataViewHolder<TimerSnippetType6Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach { payload ->
            (holder?.itemView as? TimerSnippetType6)?.apply {
                if (payload is TimerType6Action.PlayOrPauseTimer) {
                    // Play and pause are skipped when the data has no endTime; return@forEach only
                    // moves on to the next payload.
                    if (this.data?.endTime == null) return@forEach
                    if (payload.shouldPause) {
                        this.data?.countDownTimer?.cancel()
                        this.data?.countDownTimer = null
                    } else {
                        this.refreshTimer()
                    }

                } else if (payload is Lifecycle.State) {
                    onLifecycleStateChanged(payload)
                } else if(payload is TimerType6Action.ResetType6Timer) {
                    this.data?.countDownTimer?.cancel()
                    this.data?.countDownTimer = null
                } else if(payload is TimerType6Action.UpdateTimerUI) {
                    updateRemainingTime(payload.millisLeft)
                }
            }
        }

    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TimerSnippetType6Data> {
        val snip = TimerSnippetType6(parent.context, interaction = interaction)
        return DataViewHolder(snip, snip)
    }

}
