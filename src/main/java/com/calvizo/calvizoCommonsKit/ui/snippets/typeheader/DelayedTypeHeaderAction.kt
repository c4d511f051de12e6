package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.view.View
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models.SnippetListUpdaterData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.CustomAlertPopupData
import com.daldelia.quickdelivery.ui.screens.itemSelection.ItemSelectionFragment
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetType1View
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericlisting.view.PullToRefreshAnimationListener
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Runnable that screens post to finish a step once a layout pass or an animation has run. One
 * class serves several hosts; [type] picks the step, [host], [first] and [second] are what it
 * works on:
 * - 1: an animated snippet update ran: the adapter item at position [second] of the list updater
 *   [first] is replaced by the updated snippet [host]'s data.
 * - 16: the item selection fragment [host]'s selection changed: its header snippets take the
 *   subtitle colour held in the ref [first], and are drawn in their default style when the marker
 *   ref [second] is 1 (nothing selected).
 * - 19: the pull-to-refresh header [host] of the generic listing fragment [first] is laid out: the
 *   helper gets the header data [second], and the header is moved out of sight by its own height,
 *   which then becomes the pull threshold.
 * - 20: the pro-unlocked popup [first] is shown: its confetti lottie is kept in the ref [host] and
 *   plays the popup data [second]'s overlay confetti, or is hidden when there is none.
 * - 21: the game board [host] has scrolled to the tapped asset [first] (its view held in the ref
 *   [second]): the board takes touches again and reports the asset's click action.
 * - 22: the story fragment [host] shows the left-to-right text animation: the filler behind the
 *   message [first] takes the colour [second] and grows from the left to the message's width.
 * - 29: the timeline stepper's animated link [first] grows from its start over the stepper data
 *   [second]'s animation duration, after its animation delay.
 * Other types have no step here and do nothing.
 */
class DelayedTypeHeaderAction(
    private val host: Any?,
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            TYPE_REPLACE_UPDATED_SNIPPET -> replaceUpdatedSnippet()
            TYPE_SELECTION_HEADER -> updateSelectionHeader()
            TYPE_GAME_ASSET_SCROLLED -> reportGameAssetClick()
            TYPE_PULL_TO_REFRESH_HEADER -> setUpPullToRefreshHeader()
            TYPE_POPUP_CONFETTI -> playPopupConfetti()
            TYPE_STORY_MESSAGE_FILL -> growStoryMessageFill()
            TYPE_TIMELINE_LINK -> growTimelineLink()
        }
    }

    private fun replaceUpdatedSnippet() {
        val data = (host as? CwBaseSnippetModel)?.data ?: return
        val updaterData = first as? SnippetListUpdaterData<*> ?: return
        val position = second as? Int ?: return
        updaterData.adapter.setItemAt(position, data)
    }

    private fun updateSelectionHeader() {
        val fragment = host as? ItemSelectionFragment ?: return
        @Suppress("UNCHECKED_CAST")
        val subtitleColor = (first as? Ref.ObjectRef<ColorData>)?.element
        val isUnselected = (second as? Ref.IntRef)?.element == 1
        val recyclerView: RecyclerView = fragment.binding.cwRecyclerView
        val adapter = recyclerView.adapter as? UniversalAdapter ?: return
        adapter.items.forEachIndexed { index, item ->
            val header = item as? ImageTextDataTypeHeader ?: return@forEachIndexed
            header.subtitleData?.color = subtitleColor
            header.forceDefaultHeader = isUnselected
            adapter.notifyItemChanged(index)
        }
    }

    private fun reportGameAssetClick() {
        val board = host as? GameSnippetType1View ?: return
        val asset = first as? AssetPosition
        val assetView = (second as? Ref.ObjectRef<*>)?.element as? View
        // The board was blocked from scrolling while it moved to the asset.
        board.findViewById<HorizontalScrollView>(com.zomato.android.zcommons.R.id.game_scroll_view)
            ?.setOnTouchListener(null)
        board.interaction?.onActionItemClicked(asset?.clickAction, assetView)
    }

    private fun setUpPullToRefreshHeader() {
        val container = host as? View ?: return
        val fragment = first as? GenericListingFragment ?: return
        fragment.pullToRefreshHelper?.pullToRefresh?.apply {
            data = second as? UniversalRvData
            activityRef = WeakReference(fragment.activity)
        }
        val pullThreshold = container.height.toFloat()
        container.animate()
            .translationY(-pullThreshold)
            .setDuration(0L)
            .setListener(PullToRefreshAnimationListener(fragment, pullThreshold))
            .start()
    }

    private fun playPopupConfetti() {
        @Suppress("UNCHECKED_CAST")
        val lottieRef = host as? Ref.ObjectRef<ZLottieAnimationView?> ?: return
        val popupView = first as? View ?: return
        val popupData = second as? CustomAlertPopupData
        val confetti: ZLottieAnimationView = popupView.findViewById(R.id.crystal_success_confetti) ?: return
        lottieRef.element = confetti
        val url = popupData?.overlayConfettiAnimation?.url
        if (url.isNullOrEmpty()) {
            confetti.visibility = View.GONE
        } else {
            confetti.visibility = View.VISIBLE
            confetti.setAnimationFromUrl(url)
            confetti.playAnimation()
        }
    }

    private fun growStoryMessageFill() {
        val fragment = host as? ZStoryFragmentType4 ?: return
        val messageView = first as? View ?: return
        val fill = fragment.binding?.dummyAnimationView ?: return
        ViewUtils2.getColorFromData(fill.context, second as? ColorData)?.let { fill.setBackgroundColor(it) }
        fill.layoutParams = fill.layoutParams?.apply { width = messageView.width }
        fill.pivotX = 0f
        fill.scaleX = 0f
        fill.visibility = View.VISIBLE
        fill.animate().scaleX(1f).setDuration(fragment.animationDuration).start()
    }

    private fun growTimelineLink() {
        val link = first as? View ?: return
        val data = second as? ZTimelineProgressStepperData ?: return
        link.pivotX = 0f
        link.scaleX = 0f
        link.animate()
            .scaleX(1f)
            .setStartDelay(data.animationDelay ?: ZTimelineProgressStepperData.ANIMATION_DELAY)
            .setDuration(data.animationDuration ?: ZTimelineProgressStepperData.ANIMATION_DURATION)
            .start()
    }

    companion object {
        const val TYPE_REPLACE_UPDATED_SNIPPET = 1
        const val TYPE_SELECTION_HEADER = 16
        const val TYPE_GAME_ASSET_SCROLLED = 21
        const val TYPE_PULL_TO_REFRESH_HEADER = 19
        const val TYPE_POPUP_CONFETTI = 20
        const val TYPE_STORY_MESSAGE_FILL = 22
        const val TYPE_TIMELINE_LINK = 29
    }
}
