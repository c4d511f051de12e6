/*
 * Computes on-screen offsets for a tooltip next to an anchor view, for one of four position
 * strings, and moves its arrow view inside the wrapper when the tooltip is flipped to the other
 * side. showTooltip reads the anchor's screen location into anchorPos and measures the views
 * without constraints. It then runs a horizontal pass and a vertical pass: each pass sets offsetX
 * or offsetY, and one of the two sets arrowOffset, which is finally applied as a margin on
 * tipView. The offsets are kept in fields and read back through the TooltipItemListener getters,
 * so those getters give useful values only after showTooltip has run.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.interfaces.TooltipItemListener
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.ofseTooltip.OffsetTooltipView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlin.math.max

class TooltipPositioner(
    private val tipView: View,
    private val rootView: View,
    private val tooltipWrapper: ViewGroup,
    private val tooltipContainer: ViewGroup
) : TooltipItemListener {

    /**
     * Shared between showTooltip and the getters. The fields keep their last values, so a position
     * string that matches no branch leaves the offsets from the previous call as they were.
     */
    private var offsetX = 0
    private var offsetY = 0
    private var arrowOffset = 0
    /**
     * Reused buffer filled by getLocationOnScreen: index 0 is the anchor's left x and index 1 its
     * top y, in screen pixels.
     */
    private val anchorPos = IntArray(2)
    private val edgeMargin =
        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_20)
    private val verticalMargin =
        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_20)
    private val horizontalMargin =
        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_20)
    private val minGap =
        ResourceUtils.getDimensionPixelSize(R.dimen.size_3)

    /**
     * widthPixels and heightPixels serve as the screen bounds in every edge check below.
     */
    private val displayMetrics: DisplayMetrics = ResourceUtils.getDisplayMetrics()

    /**
     * Return the offsets from the most recent showTooltip call; both are 0 before the first call.
     */
    override fun getMaxWidth() = offsetY
    override fun getMaxHeight() = offsetX

    override fun showTooltip(
        tooltipPosition: String,
        offsetTooltip: OffsetTooltipView?,
        anchorView: View
    ) {
        anchorView.getLocationOnScreen(anchorPos)
        // measure(0, 0) passes UNSPECIFIED specs, so each measured size below is the view's
        // natural size, not limited by the screen; later steps re-measure rootView whenever
        // margins, orientation or child order change.
        offsetTooltip?.measure(0, 0)
        anchorView.measure(0, 0)
        tipView.measure(0, 0)
        rootView.measure(0, 0)

        // Horizontal placement of the tooltip and, for above/below, of its arrow
        when (tooltipPosition) {
            "left" -> {
                prepareHorizontalLayout()
                // For example, tooltip width 300 at anchorX 200 takes the first branch with
                // offsetX 200 + horizontalMargin, while anchorX 500 flips the arrow and gives
                // offsetX 200.
                if (rootView.measuredWidth > anchorPos[0]) {
                    offsetX = anchorPos[0] + horizontalMargin
                } else {
                    flipArrow()
                    offsetX = anchorPos[0] - rootView.measuredWidth
                }
            }
            "right" -> {
                prepareHorizontalLayout()
                // Compares the tooltip width plus margin with the space from the anchor's left
                // edge to the screen's right edge; when it does not fit, the arrow flips and the
                // tooltip's right side ends at the anchor's x.
                if (rootView.measuredWidth + horizontalMargin > displayMetrics.widthPixels - anchorPos[0]) {
                    flipArrow()
                    offsetX = anchorPos[0] - rootView.measuredWidth
                } else {
                    offsetX = anchorPos[0] + horizontalMargin
                }
            }
            "below", "above" -> {

                val anchorX = anchorPos[0]
                val rootHalfWidth: Int = rootView.measuredWidth / 2
                val containerHalfWidth: Int =
                    tooltipContainer.measuredWidth / 2
                val anchorHalfWidth: Int = anchorView.measuredWidth / 2
                val arrowHalfWidth: Int = tipView.measuredWidth / 2
                val screenWidth: Int = displayMetrics.widthPixels


                // Anchor too near the left edge to center on: pin the tooltip at x 0 and point the
                // arrow at the anchor, at least edgeMargin in from the edge.
                if (rootHalfWidth > anchorX) {
                    offsetX = 0
                    arrowOffset = max(anchorPos[0] + minGap, edgeMargin)
                } else if (rootHalfWidth + anchorHalfWidth + anchorX > screenWidth) {
                    // Would overflow the right edge, so the tooltip's right side is aligned with
                    // the screen's: screen 1080 and rootHalfWidth 150 give offsetX 780, and the
                    // arrow margin is counted back from the tooltip's right end.
                    offsetX = screenWidth - rootHalfWidth * 2
                    arrowOffset =
                        rootHalfWidth * 2 -
                                max(
                                    screenWidth - anchorX,
                                    anchorView.width / 2 + (tipView.measuredWidth + edgeMargin)
                                )
                } else {
                    // Centered case: anchorX 400, anchorHalfWidth 50 and rootHalfWidth 150 give
                    // offsetX 300, so the tooltip spans 300 to 600 around the anchor's center at
                    // 450, with the arrow in the middle of the container.
                    offsetX = anchorX - rootHalfWidth + anchorHalfWidth
                    arrowOffset = containerHalfWidth - arrowHalfWidth
                }
            }
        }

        // Vertical placement of the tooltip and, for left/right, of its arrow
        when (tooltipPosition) {
            "left", "right" -> {
                val rootHalfHeight: Int = rootView.measuredHeight / 2
                when {
                    // Same three cases as the horizontal pass, run on heights: pin to the top,
                    // align with the screen bottom, or center on the anchor.
                    rootHalfHeight > anchorPos[1] -> {
                        offsetY = 0
                        arrowOffset = max(anchorPos[1], edgeMargin)
                    }
                    rootView.measuredHeight / 2 > displayMetrics.heightPixels - anchorPos[1] -> {
                        offsetY = displayMetrics.heightPixels - rootView.measuredHeight
                        arrowOffset =
                            rootView.measuredHeight -
                                    max(
                                        displayMetrics.heightPixels - anchorPos[1],
                                        anchorView.measuredHeight + edgeMargin
                                    )
                    }
                    else -> {
                        // Centering example: anchorY 800, anchor height 100 and tooltip height 400
                        // give offsetY 650.
                        offsetY = anchorPos[1] - rootView.measuredHeight / 2 + anchorView.measuredHeight / 2
                        arrowOffset =
                            rootView.measuredHeight / 2 - tipView.measuredHeight / 2
                    }
                }
            }
            "above" -> {
                // When the tooltip plus verticalMargin is taller than the space above the anchor's
                // top, it is placed at anchorY + verticalMargin and the arrow is left alone.
                // Otherwise the arrow is rotated and moved after the container, and the
                // re-measured height puts the tooltip's bottom at the anchor's top.
                if (rootView.measuredHeight + verticalMargin > anchorPos[1]) {
                    offsetY = anchorPos[1] + verticalMargin
                } else {
                    ViewUtils.setViewMargins(
                        tooltipContainer,
                        marginStart = R.dimen.qd_margin_0,
                        marginTop = R.dimen.qd_margin_16,
                        marginEnd = R.dimen.qd_margin_0,
                        marginBottom = R.dimen.qd_margin_0
                    )
                    tipView.rotation = 180f
                    tooltipWrapper.removeView(tipView)
                    tooltipWrapper.addView(tipView)
                    // Re-measure so that offsetY uses the height that includes the new top margin
                    // and the new child order.
                    rootView.measure(0, 0)
                    offsetY = anchorPos[1] - rootView.measuredHeight
                }
            }
            "below" -> {
                // Too little room from the anchor's top to the screen bottom: flip the tooltip to
                // end at the anchor's top y; otherwise it starts right under the anchor's bottom
                // edge.
                if (rootView.measuredHeight > displayMetrics.heightPixels - anchorPos[1]) {
                    ViewUtils.setViewMargins(
                        tooltipContainer,
                        marginStart = R.dimen.qd_margin_0,
                        marginTop = R.dimen.qd_margin_0,
                        marginEnd = R.dimen.qd_margin_0,
                        marginBottom = R.dimen.qd_margin_16
                    )
                    tipView.rotation = 180f
                    tooltipWrapper.removeView(tipView)
                    tooltipWrapper.addView(tipView)
                    rootView.measure(0, 0)
                    offsetY = anchorPos[1] - rootView.measuredHeight
                } else {
                    offsetY = anchorPos[1] + anchorView.height
                }
            }
        }

        // arrowOffset becomes the arrow's left margin along a horizontal edge, or its top margin
        // along a vertical one; any other position string sets no margin.
        if (tooltipPosition == "above" || tooltipPosition == "below") {
            ViewUtils.setMargins(tipView, arrowOffset, 0, 0, 0)
        } else if (tooltipPosition == "left" || tooltipPosition == "right") {
            ViewUtils.setMargins(tipView, 0, arrowOffset, 0, 0)
        }
    }

    /**
     * Lays the arrow and container side by side when the wrapper is a LinearLayout, then sets the
     * container's margins. Both views are re-measured so that the width checks that follow see the
     * new sizes.
     */
    private fun prepareHorizontalLayout() {
        (tooltipWrapper as? LinearLayout)?.orientation = LinearLayout.HORIZONTAL
        ViewUtils.setViewMargins(
            tooltipContainer,
            marginStart = R.dimen.qd_margin_0,
            marginTop = R.dimen.qd_margin_16,
            marginEnd = R.dimen.qd_margin_16,
            marginBottom = R.dimen.qd_margin_16
        )
        rootView.measure(0, 0)
        tipView.measure(0, 0)
    }

    /**
     * Rotates the arrow 180 degrees and, because addView without an index appends, makes it the
     * wrapper's last child, on the other side of the container. rootView is re-measured so the
     * caller's offset uses its new size.
     */
    private fun flipArrow() {
        ViewUtils.setViewMargins(
            tooltipContainer,
            marginStart = R.dimen.qd_margin_16,
            marginTop = R.dimen.qd_margin_16,
            marginEnd = R.dimen.qd_margin_0,
            marginBottom = R.dimen.qd_margin_16
        )
        tipView.rotation = 180f
        tooltipWrapper.removeView(tipView)
        tooltipWrapper.addView(tipView)
        rootView.measure(0, 0)
    }
}
