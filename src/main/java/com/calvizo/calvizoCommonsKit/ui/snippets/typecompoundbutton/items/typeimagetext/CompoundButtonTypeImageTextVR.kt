/*
 * Creates CompoundButtonTypeImageText views for CompoundButtonDataTypeImageText items, with type
 * passed on as the renderer's spanCount, and applies partial updates from bind payloads without a
 * full rebind. Payload types not matched here fall through to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateBgMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateSnippetTextProperties
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.utils.extensions.animateTextChange
import com.zomato.ui.atomiclib.data.text.ZTextData

class CompoundButtonTypeImageTextVR(
    val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
    type: Int = 1,
) : BaseSnippetRenderer<CompoundButtonDataTypeImageText, CompoundButtonTypeImageText>(
    dataType = CompoundButtonDataTypeImageText::class.java,
    spanCount = type,
) {
    override fun createView(parent: ViewGroup): CompoundButtonTypeImageText =
        CompoundButtonTypeImageText(
            parent.context,
            null,
            0,
            interactionProvider,
            interactionProvider
        )

    override fun bindPayload(
        view: CompoundButtonTypeImageText,
        item: CompoundButtonDataTypeImageText,
        payload: Any
    ) {
        when (payload) {
            is UpdateSelectionActionData -> {
                // The payload's contents are not read; each such payload flips the current checked
                // state.
                view.toggleCheckedState()
            }

            is UpdateSnippetTextProperties -> {
                val subtitle1View = view.binding.subtitleText
                // The new text comes from view.currentData, not from item, so it shows whatever
                // the view currently holds.
                subtitle1View.animateTextChange(
                    data = ZTextData.create(13, view.currentData?.subtitle1Data)
                )
                val subtitle1Data = view.currentData?.subtitle1Data
                // Only attaches a listener, using the mode that routes subtitle clicks to
                // handleSubtitle1ClickAction; when the subtitle is not clickable, any listener it
                // already has stays in place.
                if (subtitle1Data?.isClickable == true)
                    subtitle1View.setOnClickListener(CompoundButtonClickListener(view, 2))
            }

            is UpdateBgMediaActionData -> view.setBgMedia(payload.media)
            else -> super.bindPayload(view, item, payload)
        }
    }
}
