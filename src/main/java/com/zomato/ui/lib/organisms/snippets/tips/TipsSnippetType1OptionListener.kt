/*
 * Turns tip-pill callbacks from TipOptionViewHolder into calls on the view holder's
 * TipsSnippetType1Interaction. Plain selection, tap, state-update and removal events do nothing.
 * When a custom tip is selected and its pill carries a tipsAnimation, the listener first gives
 * that animation a container, the pill's image view and an on-screen start point. It then forwards
 * the click together with the snippet's identification id.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.graphics.Point
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class TipsSnippetType1OptionListener(
    private val viewHolder: TipsSnippetType1ViewHolder,
    private val item: ZTipsSnippetDataType1
) : TipOptionViewHolder.TipSelectionListener {

    override fun onTipSelectionChanged(data: ZTipPillViewData?, isSelected: Boolean) {
        // Nothing to do here
    }

    override fun onTipTapped(data: ZTipPillViewData?) {
        // Nothing to do here
    }

    override fun onTipStateUpdated(data: ZTipPillViewData?, isSelected: Boolean) {
        // Nothing to do here
    }

    override fun onTipRemoved(data: ZTipPillViewData?) {
        // Nothing to do here
    }

    override fun onCustomTipDismissedListener(data: ZTipPillViewData?) {
        viewHolder.interaction?.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onCustomViewVisibilityChanged(view: View, isVisible: Boolean) {
        viewHolder.interaction?.onTipsSnippetType1ToggleKeyboard(isVisible)
    }

    override fun onCustomTipSelectionChanged(
        data: ZTipPillViewData?,
        isSelected: Boolean
    ) {
        data?.takeIf {
            it.tipsAnimation != null
        }?.apply {
            val index = viewindex
            val parentView = viewHolder.itemView as? ConstraintLayout

            val groupView = viewHolder.tipOptionView.getChildAt(TipsSnippetType1ViewHolder.DEFAULT_INDEX) as? LinearLayout
            val viewAt = if ((groupView?.childCount ?: 0) > index && groupView != null) groupView.getChildAt(index) else null
            val imageView = viewAt?.findViewById<ZRoundedImageView>(R.id.ztip_tag_view_image)
            // Each view's x is relative to its parent, so the offsets are summed down the
            // hierarchy. For example, 16 + 0 + 120 + 8 gives 144. Only tipOptionView's own y is
            // used for the start point.
            val x: Float = viewHolder.tipOptionView.x + (groupView?.x ?: 0f) + (viewAt?.x ?: 0f) + (imageView?.x ?: 0f)
            tipsAnimation?.container = parentView
            tipsAnimation?.animatedView = imageView
            tipsAnimation?.startPoint = Point(x.toInt(), viewHolder.tipOptionView.y.toInt())
        }
        // Forwarded on every custom selection, even when data is null or has no animation.
        viewHolder.interaction?.onTipsSnippetType1Click(data, item.identificationData?.id)
    }
}
