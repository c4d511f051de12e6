/*
 * Runs one of three actions when called with a single argument, chosen by kind. Kind 0 hands the
 * stored action list to the target CwFragment's handlePageActions. Kind 1 sizes a RecyclerView
 * against its vertical scroll range and then posts a DeferredUiAction for it. Any other kind
 * treats the argument as ButtonData and passes its click action to ActionHandler2 with the payment
 * fragment's view model. Target and arg are cast without checks, so each kind must be built with
 * the matching types or invoke throws.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

class CwFragmentActionLambda(private val kind: Int, private val target: Any?, private val arg: Any?) :
    Function1<Any?, Unit> {

    /**
     * Builds the kind-1 variant: zStory becomes the target and allData becomes the arg.
     */
    constructor(allData: List<*>?, zStory: ZStoryFragmentType2?) : this(1, zStory, allData)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument's type; the RecyclerView itself is not used.
                p1 as RecyclerView
                val actions = arg as List<ActionItemData?>
                (target as CwFragment).handlePageActions(actions)
            }
            1 -> {
                val rv = p1 as RecyclerView
                val allData = arg as List<*>?
                if(allData == null)
                    return
                val zStory = target as ZStoryFragmentType2
                val availableWidth = rv.width.toFloat()
                val contentWidth = rv.computeVerticalScrollRange()
                val availableHeight = rv.height.toFloat()

                // If any measured size is still zero, the ratio below has no meaning, so the
                // resize is skipped and only the DeferredUiAction is queued on the view.
                if (contentWidth == 0 || availableWidth == 0f || availableHeight == 0f) {
                    rv.post(DeferredUiAction(10, rv, allData))
                    return
                }

                // Shrink the list to the visible height, keeping its width in proportion to the scroll range
                val h = availableHeight
                // Example: width 1080, scroll range 2000 and height 1200 give 1080 / 2000 * 1200 =
                // 648, and since 1200 < 2000 the params become 648 by 1200.
                val widthToApply: Float = (availableWidth / contentWidth) * availableHeight
                if (availableHeight < contentWidth) {
                    rv.layoutParams?.apply {
                        this.width = widthToApply.toInt()
                        this.height = h.toInt()
                    }
                } else {
                    // When the height covers the whole scroll range, the list keeps its params and
                    // the story container is set to 0 by 0, which ConstraintLayout reads as
                    // match-constraints.
                    zStory.containerView?.layoutParams?.apply {
                        if (this is ConstraintLayout.LayoutParams) {
                            this.width = 0
                            this.height = 0
                        }
                    }
                }
                rv.requestLayout()
                // Both branches end here, so the deferred action is queued behind the layout
                // request.
                rv.post(DeferredUiAction(10, rv, allData))
            }
            else -> {
                // A null button or a button with no click action does nothing.
                val btnData = p1 as ButtonData?
                btnData?.clickAction?.let {
                    ActionHandler2.handleActionWithDefaults(
                        target as FragmentActivity,
                        it,
                        (arg as PaymentOptionsFragment).viewModel
                    )
                }
            }
        }
    }
}
