/*
 * Renders multi-item selection snippets in a chat grid. Payloads update a single stepper count in
 * place instead of rebinding the whole snippet. Each ChatMultiItemSelectionPayload is matched by
 * section id to a section view, then by snippet id to a stepper holder in that section, and its
 * count is written to that stepper.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSelectionSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSelectionStepperHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatMultiItemSelectionSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer

class ChatMultiItemSelectionSnippetVR(
    val interaction: ChatMultiItemSelectionSnippet.MultiItemSelectionInteraction? = null,
    columnSpan: Int = 1,
) : GridRenderer<ChatMultiItemSelectionSnippetData>(ChatMultiItemSelectionSnippetData::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<ChatMultiItemSelectionSnippetData> {
        val snippet = ChatMultiItemSelectionSnippet(parent.context, interaction = interaction)
        // The snippet serves as both the holder's item view and its presenter.
        return ChatMultiItemSelectionViewHolder(itemView = snippet, presenter = snippet)
    }

    override fun bindPayloads(data: ChatMultiItemSelectionSnippetData, holder: AbstractDataViewHolder<ChatMultiItemSelectionSnippetData>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)
        val snippet = holder?.itemView as? ChatMultiItemSelectionSnippet

        // Only a ChatMultiItemSelectionSnippet item view can be patched; any other holder gets the
        // base payload handling only.
        snippet ?: return

        payloads.forEach { payload ->
            if (payload !is ChatMultiItemSelectionPayload) {
                return@forEach
            }
            val sectionId = payload.sectionId
            // This assumes the sectionsLayout children are in the same order as
            // itemSelectionSections, so the list index picks the matching section view.
            val sectionIndex = snippet.snippetData?.itemSelectionSections?.indexOfFirst { it.id == sectionId } ?: -1
            val sectionView = snippet.sectionsLayout?.getChildAt(sectionIndex) as? ChatItemSelectionSnippet
            sectionView ?: return@forEach

            // Stepper holders are looked up the same way: the snippet's index in
            // itemSelectionSnippetsData is used as its child index in sectionsContainer.
            val snippetIndex = sectionView.sectionData?.itemSelectionSnippetsData?.indexOfFirst { it.snippetId == payload.snippetId } ?: -1
            if (snippetIndex == -1) {
                return@forEach
            }

            // A null count leaves the stepper unchanged rather than resetting it.
            val count = payload.count ?: return@forEach

            val stepHolder = sectionView.sectionsContainer?.getChildAt(snippetIndex) as? ChatItemSelectionStepperHolder
            stepHolder ?: return@forEach

            stepHolder.stepperView?.count = count
        }
    }
}
