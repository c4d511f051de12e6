/*
 * Supplies InstructionsV4View holders for InstructionsV4Data items. The two audio state objects
 * are required, while the lifecycle owner and the three listener objects default to null. Every
 * created view receives the same instances, so all rows share them. No column span is passed,
 * which leaves the superclass default.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPillCallbacks
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsStateHolder
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.MicrophonePermissionCallback
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.WeakListenerRegistry
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Listener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4View

class InstructionsV4AudioRenderer(
    private val audioRecordingViewModel: AudioPillCallbacks,
    private val audioPlayerViewModel: InstructionsStateHolder,
    private val lifecycleOwner: LifecycleOwner? = null,
    private val interactionFlow: MicrophonePermissionCallback? = null,
    private val viewModelV4: InstructionsV4Listener? = null,
    private val audioInteraction: WeakListenerRegistry? = null,
) : SnippetRenderer<InstructionsV4Data>(InstructionsV4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InstructionsV4Data> {
        val context = parent.context
        // Names differ between renderer and view: interactionFlow goes in as audioInteraction,
        // viewModelV4 as interaction, and audioInteraction as audioEventBinder. Check this mapping
        // before renaming or reordering.
        val view = InstructionsV4View(
            context = context,
            audioPlayerViewModel = audioPlayerViewModel,
            audioRecordingViewModel = audioRecordingViewModel,
            audioInteraction = interactionFlow,
            interaction = viewModelV4,
            owner = lifecycleOwner,
            audioEventBinder = audioInteraction,
        ).apply {
            // Sets full width and content height as plain ViewGroup params, unlike the Flexbox
            // params of the checkbox renderer.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(view, view)
    }
}
