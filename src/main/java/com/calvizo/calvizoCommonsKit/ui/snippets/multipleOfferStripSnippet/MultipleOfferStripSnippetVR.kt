/*
 * Builds the offer strip view holder and applies partial-update payloads to it, one branch per
 * payload type. Hide and show share pendingRunnable, so a hide can cancel a show still waiting in
 * the view's queue. After the branch, any action carrying animation data queues one more task on
 * the view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet

import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.MergedSnippetRunnable
import com.calvizo.calvizoCommonsKit.ui.animation.common.DefaultValueProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer

class MultipleOfferStripSnippetVR(
    val viewConfig: MultipleOfferStripListener? = null,
) : BaseSnippetRenderer<MultipleOfferStripSnippetData, MultipleOfferStripSnippetVH>(MultipleOfferStripSnippetData::class.java) {
    /**
     * Show task queued by the latest show payload; null before any show.
     */
    private var pendingRunnable: MergedSnippetRunnable? = null

    /**
     * The listener given to this renderer is passed on to every view holder it creates.
     */
    override fun createView(parent: ViewGroup) =
        MultipleOfferStripSnippetVH(parent.context, stripListener = viewConfig)

    override fun bindPayload(view: MultipleOfferStripSnippetVH, item: MultipleOfferStripSnippetData, payload: Any) {
        val viewHolder = view
        when {
            payload is MultipleOfferStripAction.HideMultipleOfferStrip -> {
                // Removing the queued show first keeps a show sent within the last 400 ms from
                // running after the strip has animated out.
                viewHolder.removeCallbacks(
                    pendingRunnable,
                )
                viewHolder.rootAnimationHandler.animateOut(
                    DefaultValueProvider(4) as () -> Unit,
                    OfferStripAnimationCallback(this, 0) as () -> Unit,
                )
            }

            payload is MultipleOfferStripAction.ShowMultipleOfferStrip -> {
                // Each show payload replaces the stored task. An earlier task that is still queued
                // is cancelled first, so only the latest task stays tracked for a later hide.
                viewHolder.removeCallbacks(
                    pendingRunnable,
                )
                pendingRunnable =
                    MergedSnippetRunnable(viewHolder, 29, payload, this)
                // postDelayed counts in milliseconds, so the task runs 400 ms after the payload
                // unless it is removed before then.
                viewHolder.postDelayed(
                    pendingRunnable,
                    400,
                )
            }

            payload is MultipleOfferStripAction.UpdateWithExitAndEntryAnimation -> {
                // The strip's items change while it is hidden, between the exit and the entry.
                viewHolder.rootAnimationHandler.playSequence(
                    DefaultValueProvider(8) as () -> Unit,
                    DefaultValueProvider(9) as () -> Unit,
                    OfferStripUpdater(
                        viewHolder,
                        payload,
                        0,
                    ) as () -> Unit,
                )
            }

            payload is MultipleOfferStripAction.UpdateDataWithAnimation -> {
                viewHolder.bindStripWithNudge(
                    items = payload.offerCardList,
                    nudgeData = payload.nudge,
                    currentCardId = payload.switchToSnippetId,
                )
            }

            payload is MultipleOfferStripAction.UpdateCurrentActionViewPagerSnippet -> {
                val snippetId = payload.snippetId
                val list = item.items
                if (snippetId != null && list != null) {
                    // A set cardChanged flag is consumed once. For example, with the flag true,
                    // the first such payload resets it and leaves the items untouched, and the
                    // next one updates them.
                    if (viewHolder.cardChanged) {
                        viewHolder.cardChanged = false
                    } else {
                        viewHolder.updateStripItems(snippetId, list)
                    }
                }
            }

            // A full data object as payload rebinds the whole strip.
            payload is MultipleOfferStripSnippetData -> viewHolder.setData(payload)

            else -> super.bindPayload(viewHolder, item, payload)
        }
        // Runs for every action type after its branch. scrollToSnippetId is passed only for
        // UpdateDataWithAnimation and is null for the rest.
        if(payload is MultipleOfferStripAction){
            payload.animationData?.let { animationData ->
                viewHolder.post(
                    MergedSnippetRunnable(
                        viewHolder,
                        28,
                        animationData,
                        (payload as? MultipleOfferStripAction.UpdateDataWithAnimation)?.scrollToSnippetId,
                    )
                )
            }
        }
    }
}
