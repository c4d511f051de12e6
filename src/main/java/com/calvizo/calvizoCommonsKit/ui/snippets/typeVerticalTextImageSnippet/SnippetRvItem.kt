/*
 * Renders VerticalTextImageSnippetData items as VerticalTextImageSnippet views and applies
 * partial-update payloads to an already bound view. createView hands the shared tracker to each
 * view. bindPayload runs the base handling, then acts on the payload type: it fades in the action
 * button, swaps the bottom button, or patches the title and top image before refreshing them.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AnimateButtonToTextData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateButtonData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateTitleAndMedia
import com.calvizo.calvizoCommonsKit.ui.slider.DelayedAction
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class SnippetRvItem(
    val tracker: VerticalTextImageSnippet.SnippetInteraction?, type: Int = 1
) : BaseSnippetRenderer<VerticalTextImageSnippetData, VerticalTextImageSnippet>(
    VerticalTextImageSnippetData::class.java, type
) {
    /**
     * Every view created here gets the same tracker as its interaction, and that tracker may be
     * null.
     */
    override fun createView(parent: ViewGroup) = VerticalTextImageSnippet(parent.context, interaction = tracker)

    override fun bindPayload(
        view: VerticalTextImageSnippet, item: VerticalTextImageSnippetData, payload: Any
    ) {
        // The base handling always runs first, so a payload of any other type gets only that
        // handling.
        super.bindPayload(view, item, payload)

        when (payload) {
            is AnimateButtonToTextData -> {
                // Fades the action button to full opacity, and runs DelayedAction(view, 16) as the
                // start action.
                view.binding.actionButton.animate()
                    .withStartAction(
                        DelayedAction(view, 16)
                    )
                    .alpha(1f)
                    .start()
            }

            is UpdateButtonData -> {
                // If the payload has no button, neither the data nor the view changes. Otherwise
                // the stored data is updated before updateBottomButton is called.
                payload.button?.let { button ->
                    view.snippetData?.bottomButton = button
                    view.updateBottomButton()
                }
            }

            is UpdateTitleAndMedia -> {
                // Only non-null payload fields overwrite the stored data. Both title and media are
                // refreshed even when the payload carried neither.
                payload.title?.let { view.snippetData?.title = it }
                payload.topImage?.let { view.snippetData?.topImage = it }
                view.updateTitleText()
                view.updateTopMedia()
            }
        }
    }
}
