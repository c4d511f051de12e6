/*
 * Shows InteractiveSnippetDataType1 items as InteractiveSnippetType1 views, each spanning
 * columnSpan grid columns, and drives a head/tail pick and a toss animation through payloads.
 * createViewHolder wires the interaction and lifecycle owner into each new view. bindPayloads
 * looks only at the first payload of a batch and matches it against the nested SnippetPayload
 * types. The head and tail branches mirror each other: each writes the choice into the view's
 * snippetData, recolours the submit button, starts a looping Lottie and flips the radio pair. The
 * success branch records whether a fallback is needed.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1

class InteractiveSnippetViewRendererType1(
    private val interaction: InteractiveSnippetType1.InteractiveSnippetInteraction,
    private val lifecycleOwner: LifecycleOwner?,
    columnSpan: Int = 1
) : SnippetRenderer<InteractiveSnippetDataType1>(
    clazz = InteractiveSnippetDataType1::class.java,
    columnSpan = columnSpan
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InteractiveSnippetDataType1> {
        val interactiveSnippet = InteractiveSnippetType1(parent.context, interaction = interaction)
        // The lifecycle owner is set right after construction and before any bind, and it may be
        // null.
        interactiveSnippet.lifecycleOwner = lifecycleOwner
        return DataViewHolder(interactiveSnippet, interactiveSnippet)
    }

    override fun bindPayloads(
        item: InteractiveSnippetDataType1,
        holder: DataViewHolder<InteractiveSnippetDataType1>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Only the first payload is examined, so any later payloads in the same batch get no
        // handling here. A first payload that is not a SnippetPayload matches no branch.
        when (getListItemOrNull(0, payloads)) {
            is SnippetPayload.HeadSelectedAction -> {
                // These assignments change the view's snippetData object, so the selection
                // outlives the widget state and shouldCallApi stays true until other code resets
                // it.
                holder?.d?.let { it as? InteractiveSnippetType1 }?.apply {
                    snippetData?.shouldCallApi = true
                    submitButton.setButtonColorData(ColorData("theme", "500"))
                    diceLottieView.apply {
                        visibility = View.VISIBLE
                        // loop indefinitely
                        repeatCount = LottieDrawable.INFINITE
                        // The composition is swapped only when the head composition is loaded.
                        // Otherwise the view becomes visible and loops whatever composition it
                        // already holds.
                        headImageComposition?.let { setComposition(it) }
                    }
                    // Head checks oddRadioButton and tail checks evenRadioButton, and the other
                    // button is cleared first, so both are never checked together.
                    evenRadioButton.isChecked = false
                    oddRadioButton.isChecked = true
                    // The stored values are the literal strings "head" and "tail".
                    snippetData?.currentSelection = "head"
                }
            }
            is SnippetPayload.TailSelectedAction -> {
                holder?.d?.let { it as? InteractiveSnippetType1 }?.apply {
                    snippetData?.shouldCallApi = true
                    submitButton.setButtonColorData(ColorData("theme", "500"))
                    diceLottieView.apply {
                        visibility = View.VISIBLE
                        // loop indefinitely
                        repeatCount = LottieDrawable.INFINITE
                        tailImageComposition?.let { setComposition(it) }
                    }
                    oddRadioButton.isChecked = false
                    evenRadioButton.isChecked = true
                    snippetData?.currentSelection = "tail"
                }
            }
            is SnippetPayload.PlayLottieAnimation -> {
                holder?.d?.let { it as? InteractiveSnippetType1 }?.apply {
                    startToss()
                }
            }
            is SnippetPayload.SuccessAction -> {
                // This reads the same first payload that the when matched, so the cast below
                // always succeeds and only its action can be null.
                val successData = getListItemOrNull(0, payloads)
                val actionData = (successData as? SnippetPayload.SuccessAction)?.action
                holder?.d?.let { it as? InteractiveSnippetType1 }?.apply {
                    // The nullable interaction visible inside apply is captured locally. When it
                    // is null, the fallback callback is skipped, but snippetData is still updated.
                    val interaction = interaction
                    // A non-null action clears fallback and stores the action for later. A null
                    // action only sets fallback to true, and any earlier successAction is left in
                    // place.
                    if (actionData != null) {
                        snippetData?.fallback = false
                        interaction?.interactiveSnippetType1UpdateFallback(false)
                        snippetData?.successAction = actionData
                    } else {
                        interaction?.interactiveSnippetType1UpdateFallback(true)
                        snippetData?.fallback = true
                    }
                }
            }
        }
    }

    /**
     * These are plain classes rather than objects, so each dispatch creates a new instance, and
     * the when above matches them by type. Only SuccessAction carries data.
     */
    sealed class SnippetPayload {
        class PlayLottieAnimation : SnippetPayload()
        class SuccessAction(val action: ActionItemData?) : SnippetPayload()
        class HeadSelectedAction : SnippetPayload()
        class TailSelectedAction : SnippetPayload()

    }

}
