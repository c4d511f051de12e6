/*
 * Runs one piece of deferred UI work for any of several unrelated widgets, chosen by taskType.
 * Each branch casts target to the one widget type it serves and does a single step on it, such as
 * advancing a pager, rounding an indicator background, resizing a progress bar, showing the
 * keyboard or a dropdown, scrolling a list, sizing an overlay child, clipping corners or removing
 * a child fragment. Branches 1, 2 and 8 read and advance positions stored on their targets. Branch
 * 2 also calls scheduleAutoScroll or cancelAutoScroll on its target.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteUniversalAdapter
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2AnimatedDotDashPagerIndicator
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.snippets.LinearProgressBar
import com.zomato.ui.lib.snippets.PhoneNumberEditView
import com.zomato.ui.lib.utils.DropdownAutoCompleteTextView
import com.zomato.ui.lib.utils.autoscroll.AutoScrollManager
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalOverlayViewHolder
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment

/**
 * One Runnable shared by many owners: taskType picks the branch, and target must be of the type
 * that branch casts to, or run throws ClassCastException. Any taskType above 11 does nothing.
 */
class TaskRunnable(@JvmField val target: Any, @JvmField val taskType: Int) : Runnable {

    /**
     * The text argument is dropped, so this always builds a taskType 0 runnable for the snippet.
     */
    constructor(snippet: ZTextFieldSnippetType3, text: String) : this(snippet, 0)

    override fun run() {
        when (taskType) {
            // This branch only checks the target's type and has no other effect.
            0 -> {
                target as ZTextFieldSnippetType3
            }
            1 -> {
                val snippet = target as ZViewPagerSnippetType1
                val viewPager = snippet.viewPager
                if (viewPager != null) {
                    // With 5 items, a current page of 4 gives 0 and a current page of 2 gives 3.
                    val nextItem =
                        if (viewPager.currentItem == snippet.adapter.items.size - 1) 0 else viewPager.currentItem + 1
                    if (nextItem == 0) {
                        // Wrap back to the first page without animation
                        snippet.indicator?.clear()
                        // Set before setCurrentItem so listeners fired by the jump can see that
                        // this move is a reset, not a user swipe: the page listener attaches the
                        // cleared indicator again.
                        snippet.indicatorPending = true
                        viewPager.setCurrentItem(nextItem, false)
                    } else {
                        // The property setter makes an animated move, unlike the jump used on
                        // wrap.
                        viewPager.currentItem = nextItem
                    }
                }
            }
            2 -> {
                with(target as ZViewPagerV2) {
                    // Auto-scroll advances only when it is enabled and the page counts as visible.
                    val autoScrollEnabled = pagerData?.enableAutoScroll == true
                    var pageVisible = pagerData?.isPageVisible == true
                    // If the pager-level flag is false, the item at the current normalised
                    // position decides instead; an item that is not BaseViewPagerData counts as
                    // not visible.
                    if (!pageVisible) {
                        val pageData = pagerData
                        pageVisible =
                            ((
                                pageData?.items?.let {
                                    getListItemOrNull(getCurrentNormalisedPosition(), it)
                                } as? BaseViewPagerData
                            )?.isPageVisible == true)
                    }
                    if (autoScrollEnabled && pageVisible) {
                        // The stored position is raised before scrolling, and a null position
                        // counts as 0, so the first step scrolls to 1.
                        pagerData?.currentPosition = (pagerData?.currentPosition ?: 0) + 1
                        val methods = customViewPager2Methods
                        val position = pagerData?.currentPosition ?: 0
                        val smoothScroll = pagerData?.enableSmoothScroll == true
                        AccelerateInterpolator()
                        // The scroll lasts 450 ms, and it is smooth only when enableSmoothScroll
                        // is true.
                        methods.scrollTo(position, 450L, smoothScroll)
                        // This queues the next step, so the pager keeps advancing until a run
                        // takes the cancel branch; the duration is null when autoScrollDuration is
                        // unset.
                        scheduleAutoScroll(pagerData?.autoScrollDuration?.toLong())
                    } else {
                        // If the pager is not visible or auto-scroll is off, any pending step is
                        // cancelled.
                        cancelAutoScroll()
                    }
                }
            }
            3 -> {
                with(target as ViewPager2AnimatedDotDashPagerIndicator) {
                    val defaultRadius = resources.getDimension(R.dimen.sushi_corner_radius_large)
                    val localCornerRadius = (this.height / 2).toFloat()

                    // Half the height gives pill ends, and integer division rounds down, so a
                    // height of 25 gives 12. Before layout, a height of 0 falls back to the large
                    // corner dimension.
                    val cornerRadius: Float? = if (localCornerRadius > 0.0f) localCornerRadius else null

                    ViewUtils.setRoundedRectBackground(
                        this,
                        bgColor,
                        cornerRadius ?: defaultRadius,
                    )
                }
            }
            4 -> {
                // This follows the same rounding rule as branch 3, applied to the overflow
                // indicator.
                with(target as ViewPager2OverflowIndicator) {
                    val defaultRadius = resources.getDimension(R.dimen.sushi_corner_radius_large)
                    val localCornerRadius = (this.height / 2).toFloat()

                    val cornerRadius: Float? = if (localCornerRadius > 0.0f) localCornerRadius else null

                    ViewUtils.setRoundedRectBackground(
                        this,
                        bgColor,
                        cornerRadius ?: defaultRadius,
                    )
                }
            }
            5 -> {
                // The width update is left to LinearProgressBar.
                LinearProgressBar.updateProgressWidth(target as LinearProgressBar)
            }
            6 -> with(target as PhoneNumberEditView) {
                // Nothing happens if there is no input field, and a missing editText throws.
                this.textInputField?.let {
                    it.editText!!.requestFocus()
                    val imm = it.editText!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_IMPLICIT asks for the keyboard as a non-explicit request, after focus
                    // is taken.
                    imm.showSoftInput(it.editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            7 -> {
                // Whether the dropdown actually opens is left to showDropDownIfAllowed.
                DropdownAutoCompleteTextView.showDropDownIfAllowed(target as DropdownAutoCompleteTextView)
            }
            8 -> {
                with(target as AutoScrollManager) {
                    val layoutManager = recyclerView

                    // The position is stored on the manager, so each run continues from the last
                    // one.
                    position++

                    // Infinite adapters jump back to the start after 500 items
                    val adapter = recyclerView.adapter as? InfiniteUniversalAdapter
                    // For example, 499 becomes 500, and the list then jumps to 0 without
                    // animation. Lists without an infinite adapter keep scrolling smoothly and
                    // never reset.
                    if (adapter != null && position == 500) {
                        position = 0
                        layoutManager.scrollToPosition(position)
                    } else {
                        layoutManager.smoothScrollToPosition(position)
                    }
                }
            }
            9 -> {
                target.let {
                    val rv = (it as HorizontalOverlayViewHolder)
                    // Only a list with exactly one item has its child resized.
                    if (rv.rvData.items.size == 1) {
                        val leftViewWidth = rv.leftView.measuredWidth

                        val localContainer = rv.textRvContainer
                        val leftPadding =
                            localContainer.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                        // The padding is counted on both sides of the child.
                        val offset = 2 * leftPadding

                        // For example, a device width of 1080, a left view of 300 and padding of
                        // 16 give 1080 − 300 − 32 = 748.
                        localContainer.getChildAt(0)?.let { view ->
                            view.layoutParams?.width =
                                ViewUtils.getDeviceWidth(view.context) - leftViewWidth - offset
                        }

                        // Changing layoutParams alone does not re-measure the view, so a new
                        // layout pass is requested.
                        localContainer.getChildAt(0)?.requestLayout()
                    }
                }
            }
            10 -> with(target as View) {
                val dimen16 =
                    ResourceUtils.getDimension(com.zomato.walletkit.R.dimen.dimen_16)
                // The view is clipped to rounded corners whose radius is the walletkit 16
                // dimension.
                ViewUtils.clipToRoundedCorners(0, dimen16, this)
            }
            11 -> {
                val fragment = target as GiftCartFragment
                val childFragmentManager = fragment.childFragmentManager
                val containerId = com.zomato.walletkit.R.id.no_cvv_flow_container

                // A fragment that is not added yields null, so the whole removal is skipped.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null

                addedFragment?.activity?.let {
                    // A finishing or destroyed activity is left alone.
                    if (!it.isFinishing && !it.isDestroyed) {
                        val findFragmentByTag =
                            childFragmentManager.findFragmentByTag("NoCvvFragment")

                        if (findFragmentByTag != null) {
                            // The container is looked up in the activity's view tree and hidden
                            // before the fragment is removed.
                            val container: FrameLayout? = it.findViewById(containerId)
                            container?.visibility = View.GONE

                            val transaction = childFragmentManager.beginTransaction()
                            transaction.remove(findFragmentByTag)
                            // commitAllowingStateLoss does not throw if the state has already been
                            // saved, at the cost of the removal possibly being lost on restore.
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }
}
