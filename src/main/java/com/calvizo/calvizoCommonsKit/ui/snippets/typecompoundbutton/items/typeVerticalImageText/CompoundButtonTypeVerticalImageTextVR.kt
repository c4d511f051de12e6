/*
 * A renderer creates CompoundButtonTypeVerticalImageText views for
 * CompoundButtonDataTypeVerticalImageText items and passes the interaction provider and span count
 * to BaseSnippetRenderer. Selection-update payloads toggle the checked state in place instead of
 * rebinding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class CompoundButtonTypeVerticalImageTextVR(
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
    spanCount: Int = 1
) : BaseSnippetRenderer<CompoundButtonDataTypeVerticalImageText, CompoundButtonTypeVerticalImageText>(
    CompoundButtonDataTypeVerticalImageText::class.java,
    spanCount
) {
    /**
     * Only the context and interaction are passed, so attrs and defStyleAttr take their defaults.
     */
    override fun createView(parent: ViewGroup): CompoundButtonTypeVerticalImageText {
        return CompoundButtonTypeVerticalImageText(
            parent.context,
            interaction = interactionProvider
        )
    }

    override fun bindPayload(
        view: CompoundButtonTypeVerticalImageText,
        item: CompoundButtonDataTypeVerticalImageText,
        payload: Any
    ) {
        // An UpdateSelectionActionData payload flips the checked state whatever it contains; every
        // other payload goes to the base renderer.
        when (payload) {
            is UpdateSelectionActionData -> {
                view.toggleCheckedState()
            }
            else -> super.bindPayload(view, item, payload)
        }
    }
}
