/*
 * Creates the recycler view holder for DeliveryInstructionsV2Data items by building a
 * DeliveryInstructionsView from the audio recorder and player view models, the lifecycle owner and
 * the optional callbacks given to the renderer. The renderer passes the same instances to every
 * view it creates, so all rows share one recorder, one player and one set of callbacks. The view
 * is wrapped in a DataViewHolder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioInstructionPillCallbacks
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioInstructionPillViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioRecorderViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class DeliveryAudioInstructionRenderer(
    val audioRecordingViewModel: AudioRecorderViewModel,
    val audioPlayerViewModel: AudioInstructionPillViewModel,
    val owner : LifecycleOwner,
    val listener: AudioInstructionPillCallbacks? = null,
    val callback: DeliveryInstructionsView.DeliveryInstructionsInteraction? = null
): SnippetRenderer<DeliveryInstructionsV2Data>(DeliveryInstructionsV2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<DeliveryInstructionsV2Data> {
        val context = parent.context
        val interaction = callback
        val lifecycleOwner = owner
        val playerViewModel = audioPlayerViewModel
        val recordingViewModel = audioRecordingViewModel
        val pillCallbacks = listener
        val instructionsView = DeliveryInstructionsView(context, null, 0, playerViewModel, recordingViewModel, pillCallbacks, interaction, lifecycleOwner)
        // The row spans the parent's width and takes its height from its content.
        instructionsView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(instructionsView, instructionsView)
    }
}
