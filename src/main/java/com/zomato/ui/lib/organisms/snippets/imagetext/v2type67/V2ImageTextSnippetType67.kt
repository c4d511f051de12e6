package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.viewpager2.AutoScrollHost
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

/**
 * Carousel snippet: a title, subtitle, top-left image and rating over a pager of type 68 cards
 * (built from [V2ImageTextSnippetType67Data.fromSnippet]). The top-right lottie is the toggle of
 * the card on screen; it follows the pager as pages change. Inflated through [AsyncCell], so a bind
 * that arrives before the layout waits for it.
 */
class V2ImageTextSnippetType67 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionListener: SnippetListener? = null
) : AsyncCell(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetType67Data> {

    override val layoutId: Int = R.layout.layout_image_text_v2_type67

    var currentData: V2ImageTextSnippetType67Data? = null
        private set

    /** The pager model built from [currentData]; the renderer's toggle payloads update its items. */
    var viewPagerData: ZViewPagerV2Data? = null
        private set

    var viewPager: ZViewPagerV2? = null
        private set
    var topRightLottie: ZLottieAnimationView? = null
        private set
    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var topLeftImage: ZRoundedImageView? = null
    private var ratingSnippet: RatingSnippetItem? = null

    /** The listener the toggle reports to (see [ToggleButtonClickListener]). */
    val listener: SnippetInteraction2?
        get() = interactionListener

    private val defaultCornerRadius = 16

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val data = currentData ?: return
            val normalisedPosition = viewPager?.getNormalisedPosition(position) ?: position
            data.currentPosition = normalisedPosition
            bindToggle(pageDataAt(normalisedPosition))
            interactionListener?.onV2ImageTextSnippetType67PageSelected(normalisedPosition, data)
        }

        override fun onPageScrollStateChanged(state: Int) {
            currentData?.pagerScrollState = state
        }
    }

    override fun onViewInflated(view: View) {
        viewPager = findViewById(R.id.view_pager)
        topRightLottie = findViewById(R.id.top_right_lottie)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        topLeftImage = findViewById(R.id.top_left_image)
        ratingSnippet = findViewById(R.id.rating_snippet)
        viewPager?.setZViewPagerV2Interaction(interactionListener as? com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerInteraction)
        viewPager?.viewPager2?.registerOnPageChangeCallback(pageChangeCallback)
        setOnClickListener {
            val data = currentData ?: return@setOnClickListener
            // A snippet with a selection config reports its selection; any other tap opens the
            // click action of the card on screen.
            if (data.selectionConfig != null) {
                interactionListener?.handleSelectionConfig(data)
            } else {
                interactionListener?.onV2ImageTextSnippetType67Clicked(pageDataAt(data.currentPosition)?.clickAction)
            }
        }
    }

    /**
     * Inflates the layout, then runs [onInflated] (a value provider the renderer passes, whose
     * value is not used).
     */
    @JvmName("inflate2WithProvider")
    fun inflate2(onInflated: () -> Any?) {
        super.inflate2 { onInflated() }
    }

    override fun setData(data: V2ImageTextSnippetType67Data?) {
        currentData = data
        if (data == null) return
        if (!getInflated()) {
            // Bound again once the layout is in.
            pendingCallbacks.add { if (currentData === data) bindData(data) }
            return
        }
        bindData(data)
    }

    private fun bindData(data: V2ImageTextSnippetType67Data) {
        val radius = ViewUtils2.dpToPx(data.cornerRadius ?: defaultCornerRadius)
        val bgColor = ViewUtils2.getColorFromData(context, data.bgColor)
            ?: ViewUtils2.getColorFromData(context, data.defaultBackgroundColorData)
            ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        val selection = data.selectionConfig
        val stateConfig = when (selection?.state) {
            "selected" -> selection.selectedConfig
            "disabled" -> selection.disabledConfig
            else -> selection?.unselectedConfig
        }
        val stateBgColor = ViewUtils2.getColorFromData(context, stateConfig?.bgColor) ?: bgColor
        val borderColor = ViewUtils2.getColorFromData(context, stateConfig?.border?.colors?.firstOrNull())
        val borderWidth = stateConfig?.border?.width?.let { ViewUtils2.dpToPx(it) }
        ViewUtils2.setRoundedBackground(this, stateBgColor, radius, borderColor, borderWidth)
        ViewUtils2.setCornerRadius(0, radius, this)

        ViewUtils2.setTextData(titleView, data.titleData)
        ViewUtils2.setTextData(subtitleView, data.subtitleData)
        ViewUtils2.setImageData(topLeftImage, data.topLeftImage ?: data.topLeftImages?.firstOrNull(), null)
        val rating = data.ratingSnippetItemData?.firstOrNull()
        if (rating != null) {
            ratingSnippet?.visibility = View.VISIBLE
            ratingSnippet?.setRatingSnippetItem(rating)
        } else {
            ratingSnippet?.visibility = View.GONE
        }

        // The pager model is built once per data object and kept on it, so a rebind keeps the
        // page and auto-scroll state the pager wrote into it.
        val pagerData = data.zViewPagerV2Data ?: V2ImageTextSnippetType67Data.fromSnippet(data).also {
            it.defaultBackgroundColorData = data.defaultBackgroundColorData
            it.defaultGradientColorData = data.defaultGradientColorData
            data.zViewPagerV2Data = it
        }
        viewPagerData = pagerData
        viewPager?.setData(pagerData)
        bindToggle(pageDataAt(pagerData.currentPosition))
        setPageSelected(data.isSelected ?: false)
    }

    /** The type 68 card at [position] of the bound items, or null. */
    private fun pageDataAt(position: Int): V2ImageTextSnippetType68Data? =
        currentData?.items?.getOrNull(position) as? V2ImageTextSnippetType68Data

    /** Shows the toggle of [pageData] on the top-right lottie, or hides it when it has none. */
    private fun bindToggle(pageData: V2ImageTextSnippetType68Data?) {
        val lottie = topRightLottie ?: return
        lottie.removeAllAnimatorListeners()
        ToggleButtonHelper.setupLottieAnimation(lottie, pageData)
        val toggleData = pageData?.rightToggleButton
        if (pageData != null && toggleData != null) {
            lottie.addAnimatorListener(AnimationStateListener(pageData))
            lottie.setOnClickListener(ToggleButtonClickListener(toggleData, this))
        } else {
            lottie.setOnClickListener(null)
        }
    }

    /**
     * Called by the outer pager when this snippet's page is selected or left: only the selected
     * page auto-scrolls its cards.
     */
    fun setPageSelected(isSelected: Boolean) {
        currentData?.isSelected = isSelected
        currentData?.isPageVisible = isSelected
        val pager = viewPager ?: return
        val pagerData = viewPagerData
        if (isSelected && pagerData != null && pagerData.enableAutoScroll) {
            AutoScrollHost.scheduleAutoScroll(pager, pagerData.autoScrollDuration?.toLong())
        } else {
            AutoScrollHost.stopAutoScroll(pager)
        }
    }

    /** The holder's attach: resumes auto-scroll for a selected snippet. */
    fun onAttachToWindow() {
        setPageSelected(currentData?.isSelected ?: false)
    }

    /** The holder's detach: no card scrolls while off screen. */
    fun onDetachFromWindow() {
        viewPager?.let { AutoScrollHost.stopAutoScroll(it) }
    }

    /**
     * What the snippet reports: card taps, page changes, selection, and (as a
     * [SnippetInteraction2]) toggles.
     */
    interface SnippetListener : SnippetInteraction2 {
        fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?)
        fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)
        fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?)
    }
}
