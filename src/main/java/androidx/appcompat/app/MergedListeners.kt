package androidx.appcompat.app

import android.view.View
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.pagination.interfaces.LoadMoreHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarouselVideoViewHolder
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2.ProductCardUnboundedV2View
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonTypeVerticalImageText
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The app's listeners that the shrunk build merged into one class: [kind] selects whose listener it
 * is, [target] is the object it works for.
 *
 * - 1: the pagination source of a list screen's load-more footer ([target] is the screen's
 *   BaseScreenWithRvInitializerImpl): more pages come from its view model.
 * - 2: the playback listener of a carousel video ([target] is the CarouselVideoViewHolder): the
 *   placeholder image covers the video until it is ready and again once the player is released.
 * - 8: the stepper listener of an unbounded product card ([target] is the ProductCardUnboundedV2View):
 *   stepper events go to the card family's own stepper listener.
 * - 13: the stepper listener of a vertical image-text compound button ([target] is the button): stepper
 *   events go to its interaction provider with the button's data.
 */
class MergedListeners(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : LoadMoreHelper, StateListener, StepperItemsListener {

    // region LoadMoreHelper (case 1)

    private val screenInitializer: BaseScreenWithRvInitializerImpl<*>
        get() = target as BaseScreenWithRvInitializerImpl<*>

    override fun loadMore() {
        screenInitializer.viewModel.callLoadMoreRequest()
    }

    override val hasMore: Boolean
        get() = screenInitializer.viewModel.hasMoreData

    override val screenType: ScreenType
        get() = screenInitializer.viewModel.screenType

    // endregion

    // region StateListener (case 2)

    override fun setProgress(progress: Int) {
        // The player is ready to show frames: the placeholder gives way to the video.
        if (progress == PLAYER_STATE_READY) {
            (target as CarouselVideoViewHolder).binding.image.visibility = View.GONE
        }
    }

    override fun setExpanded(expanded: Boolean) {
        // The placeholder is shown again when the player is released and hidden once it plays.
        (target as CarouselVideoViewHolder).binding.image.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    // endregion

    // region StepperItemsListener (cases 8 and 13)

    override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
        when (kind) {
            CASE_PRODUCT_CARD -> (target as ProductCardUnboundedV2View).baseStepperInteraction.onItemsAdded(actions)
            else -> {
                val button = target as CompoundButtonTypeVerticalImageText
                button.interaction?.onCompoundButtonTypeVerticalImageTextStepperIncrement(button.currentData, actions)
            }
        }
    }

    override fun onActionItemsChanged(actions: List<ActionItemData>) {
        when (kind) {
            CASE_PRODUCT_CARD -> (target as ProductCardUnboundedV2View).baseStepperInteraction.onActionItemsChanged(actions)
            else -> {
                // The stepper could not add more: the increment failed.
                val button = target as CompoundButtonTypeVerticalImageText
                button.interaction?.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(button.currentData, actions)
            }
        }
    }

    override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
        when (kind) {
            CASE_PRODUCT_CARD -> (target as ProductCardUnboundedV2View).baseStepperInteraction.onItemsRemoved(actions)
            else -> {
                val button = target as CompoundButtonTypeVerticalImageText
                button.interaction?.onCompoundButtonTypeVerticalImageTextStepperDecrement(button.currentData, actions)
            }
        }
    }

    // endregion

    companion object {
        private const val CASE_PRODUCT_CARD = 8

        /** Media3's Player.STATE_READY. */
        private const val PLAYER_STATE_READY = 3
    }
}
