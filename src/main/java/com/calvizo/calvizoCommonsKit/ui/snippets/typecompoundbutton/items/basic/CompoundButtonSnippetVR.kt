/*
 * Renders CompoundButtonSnippetData rows as CompoundButtonSnippetView, handing each view the
 * shared interaction provider. Selection updates flip the bound view's checked state in place
 * instead of rebinding it, and all other payloads fall through to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.UpdateSelectionActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CompoundButtonSnippetVR(
    val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
    spanCount: Int = 1
) : BaseSnippetRenderer<CompoundButtonSnippetData, View>(
    CompoundButtonSnippetData::class.java,
    spanCount
) {

    override fun createView(parent: ViewGroup) =
        CompoundButtonSnippetView(parent.context, interactionProvider = interactionProvider)

    override fun bindPayload(view: View, item: CompoundButtonSnippetData, payload: Any) {
        // Relies on the view having been made by createView; any other view type would fail this
        // cast.
        val btn = (view as CompoundButtonSnippetView)
        val mData = item
        when(payload) {
            is UpdateSelectionActionData -> {
                // The payload's contents are not read; receiving it simply toggles the view's
                // current state.
                btn.toggleCheckedState()
            }
            else -> {
                super.bindPayload(btn, mData, payload)
            }
        }
    }
}
