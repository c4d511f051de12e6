/*
 * Acts as the footer form of the sticky container. It pins itself to the bottom of its parent and
 * takes its padding from the parent list's bottom padding. Sticky offsets are applied as the
 * parent's bottom padding and reported to stickyPositionChangeCallback. The first update that has
 * an entry animation configured slides the footer up from below the screen, once per instance.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.animation.common.FooterAnimatorListener
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces.OverlayScrollCallback
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.ForwardItemStickyDecoration
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.BaseStickyContainer
import com.calvizo.calvizoCommonsKit.utils.extensions.setLayoutGravity
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import kotlin.reflect.MergedHelpers

class StickyFooterContainer : BaseStickyContainer {

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    /**
     * These layout params fill the width and wrap the height.
     */
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        id = R.id.sticky_footer
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The decoration is built on the first call to getDecoration, with this container as its
     * target.
     */
    private val decoration = lazy { ForwardItemStickyDecoration(this) }

    /**
     * This is set only after an animation has actually started, so updates without an
     * entryAnimation config leave it false and keep checking.
     */
    private var entryAnimationPlayed = false

    override fun getDecoration(): ForwardItemStickyDecoration = decoration.value

    override fun prepareStickyState() { /* No adjustments needed */
    }

    override fun collectStickyViews(
        stickyList: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        view: View?,
        scrollCallback: OverlayScrollCallback?
    ) {
        // Gravity is set before the base collection runs, so the footer lays out at the bottom.
        setLayoutGravity(Gravity.BOTTOM) // bottom
        super.collectStickyViews(stickyList, view, scrollCallback)
    }

    override val parentRvPadding: Int
        get() = parentContainer?.paddingBottom ?: 0

    /**
     * Only the bottom padding of the parent is changed; left, top and right keep their current
     * values. drawOffset is then reported as the footer offset.
     */
    override fun applyStickyOffset(offset: Int, drawOffset: Int, parentPaddingBottom: Int) {
        parentContainer?.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, parentPaddingBottom)
        }

        stickyPositionChangeCallback?.onFooterOffset(drawOffset)
    }

    /**
     * Along with drawOffset, this reports whether every merged sticky item is transparent.
     */
    override fun onStickyPositionChanged(drawOffset: Int) {
        stickyPositionChangeCallback?.onVisibilityChanged(drawOffset, MergedHelpers.areAllTransparent(mergedStickyList))
    }

    /**
     * Once played, the animation never runs again for this instance.
     */
    override fun onStickyUpdated() {
        if (entryAnimationPlayed) return
        if (stickyConfig?.entryAnimation != null) {
            // The view starts one screen height below its place and animates back to 0; when the
            // config gives no duration, it takes 700 ms.
            translationY = DeviceDetails.getScreenHeightFloat(DeviceDetails)
            ViewAnimationHelper.animateTranslationY(
                this,
                0f,
                stickyConfig?.entryAnimation?.duration ?: 700L,
                FooterAnimatorListener(this, null, null)
            )

            entryAnimationPlayed = true
        }
    }
}
