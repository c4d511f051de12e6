/*
 * Drives one pull or swipe step on a paged list. Each call cancels the previous animations and
 * starts new pull animations on the overlays, the list and the edge snippets. On a completed swipe
 * it logs analytics and moves the page's current identification to the next snippet. The views and
 * the running animations are shared through PullEdgeEffectState. lastActionRef keeps the last UP
 * action name between calls.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.helpers

import android.view.View
import com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration.CornerBackgroundDecoration
import com.calvizo.calvizoCommonsKit.ui.animation.common.DefaultValueProvider
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler
import com.calvizo.calvizoCommonsKit.ui.animation.plp.PullAnimations
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.PullDirection
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.ui.screens.cart.views.CartDependencyProvider
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import kotlin.jvm.internal.Ref

class PullActionHandler(
    private val state : PullEdgeEffectState,
    private val lastActionRef: Ref.ObjectRef<String?>
) {

    fun handleDragAction(action: DragAndPullHandler.Actions, direction: PullDirection, yDistance: Float, xDistance: Int) {

        // Returns early, changing nothing, when the page refuses drags.
        if (!state.pageDragInterface.canHandleDrag()) return

        val leftOverlay = state.leftOverlay
        val rightOverlay = state.rightOverlay
        // Overlays animate only when both are set; otherwise just the list and the snippets move.
        val views = if (leftOverlay != null && rightOverlay != null) listOf(leftOverlay, rightOverlay, state.cwBinding.loadingErrorOverlay) else emptyList()

        // cancel animation
        state.activeAnimations.forEach { it?.cancel() }
        // Cleared before refilling so the list holds only this call's animations; otherwise old
        // and new animations would both drive the same views.
        state.activeAnimations.clear()

        state.topSnippet?.cancelAnimation()
        state.bottomSnippet?.cancelAnimation()

        val upOffsetProvider = DefaultValueProvider(11)
        // The page's provider is read when the animation asks for it; a null result falls back to
        // 0.
        val downOffsetProvider = state.pageDragInterface.getOffsetProvider()

        // xDistance is passed as the pull threshold, not as a horizontal offset.
        val animations = views.map { view -> PullAnimations.createPullAnimation(view = view, action = action, direction = direction, deltaY = yDistance, pullThreshold = xDistance, getTopOffset = { upOffsetProvider.invoke() as Number }, getBottomOffset = { downOffsetProvider.invoke() ?: 0 }) }
        val plpItemsAnimation = PullAnimations.createPullAnimation(state.cwBinding.cwRecyclerView, action, direction, deltaY = yDistance, pullThreshold = xDistance, onComplete = { DragAndPullCallbacks(state, 3).invoke() })
        state.activeAnimations.addAll(animations)
        state.activeAnimations.add(plpItemsAnimation)
        state.topSnippet?.setVisibility(View.VISIBLE)
        state.bottomSnippet?.setVisibility(View.VISIBLE)

        state.topSnippet?.animatePull(action, direction, yDistance, xDistance)
        state.bottomSnippet?.animatePull(action, direction, yDistance, xDistance, state.pageDragInterface.getOffsetProvider())

        if (action == DragAndPullHandler.Actions.SWIPE) {
            val anayticsData = hashMapOf<String, Any?>(
                "event_name" to "Pull Action Category Switch",
                "current_object_id" to state.pageDragInterface.getCurrentObjectId(),
            )
            // For SWIPE, the snippet on the pulled edge is hidden and the next snippet in that
            // direction is fetched. NONE yields null, so nothing is logged.
            val itemData: CwBaseSnippetModel? = when (direction) {
                PullDirection.UP -> {
                    state.topSnippet?.setVisibility(View.GONE)
                    anayticsData["swipe_direction"] = "up"
                    state.pageDragInterface.getNextUpSnippet()
                }

                PullDirection.DOWN -> {
                    state.bottomSnippet?.setVisibility(View.GONE)
                    anayticsData["swipe_direction"] = "down"
                    state.pageDragInterface.getNextDownSnippet()
                }

                PullDirection.NONE -> null
            }
            // Analytics and the identification update happen only when a next snippet exists.
            // next_object_id holds the identification data object itself, or null if the snippet
            // data is not an IdentificationDataHolder.
            itemData?.let {
                anayticsData["next_object_id"] =
                    (itemData.data as? IdentificationDataHolder)?.identificationData
                SafeAnalytics.logEvent(anayticsData)
                state.pageDragInterface.setCurrentIdentification(
                    (itemData.data as? IdentificationDataHolder)?.identificationData
                )
            }
        }
        // decoration
        if (direction == PullDirection.UP && lastActionRef.element != action.name) {
            // Only UP calls update the ref, so repeated UP calls with the same action skip the
            // rebuild. A DOWN call in between does not reset it.
            lastActionRef.element = action.name
            // Null when there is no adapter or no factory, or when the factory returns something
            // other than a CornerBackgroundDecoration.
            val newDecoration = state.adapter?.let {
                state.decorationFactory?.invoke(it) { CartDependencyProvider(18).invoke() as Int }
            } as? CornerBackgroundDecoration
            val recyclerView = state.cwBinding.cwRecyclerView
            // Replace the first corner background decoration with the newly created one
            for (i in 0 until recyclerView.itemDecorationCount) {
                val decoration = recyclerView.getItemDecorationAt(i)
                if (decoration is CornerBackgroundDecoration) {
                    // Only the first CornerBackgroundDecoration is removed. The replacement is
                    // appended at the end rather than at index i. If none was built, the old one
                    // is just dropped.
                    recyclerView.removeItemDecorationAt(i)
                    newDecoration?.let { recyclerView.addItemDecoration(it) }
                    break
                }
            }
        }
    }
}
