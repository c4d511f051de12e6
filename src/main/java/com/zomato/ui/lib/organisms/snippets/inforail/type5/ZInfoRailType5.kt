/*
 * Renders a vertical info rail card. The constructor inflates a fixed layout and looks up its
 * child views, and setData binds separators, texts, images, the button, a horizontal row of
 * image-text type 16 snippets and the background. setData may also grow the rail's height from
 * zero with a ValueAnimator, and it sends each data object to analytics once. The last bound data
 * and the animator are kept in fields, so callbacks see the newest data and a rebind can cancel a
 * running animation. Button clicks and animation events go to the optional interaction, while taps
 * on bottom snippets go to the UiLibBridge delegate as actions.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getFloatDimen
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZigZagDivider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetType16
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ZInfoRailType5 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InfoRailType5Interaction? = null
) : LinearLayout(context, attributeSet, defStyleAttr), DataBindable<InfoRailType5Data> {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Latest bound data. The button listener and the animator callbacks read this field when they
     * fire, so they report whatever setData bound last, not the data present when the listener was
     * created.
     */
    var infoRailData: InfoRailType5Data? = null
    /**
     * Kept across binds so a later setData can cancel a running height animation and can tell
     * whether the height needs resetting to wrap content.
     */
    var animator: ValueAnimator? = null

    /**
     * Must stay above the view fields. Kotlin runs initializers in declaration order, and
     * findViewById finds nothing until the layout is inflated.
     */
    init {
        View.inflate(context, R.layout.layout_info_rail_type_5, this)
    }

    val bottomItemContainer: LinearLayout = findViewById(R.id.bottom_item_scroll_container)
    val bottomItemScrollView: HorizontalScrollView = findViewById(R.id.bottom_item_scroll_view)
    val bottomSeparator: ZigZagDivider = findViewById(R.id.bottom_ticket_clip_separator)
    val topSeparator: ZigZagDivider = findViewById(R.id.top_ticket_clip_separator)
    val button: ZButton = findViewById(R.id.button)
    val leftImage: ZRoundedImageView = findViewById(R.id.left_image)
    val rightImage: ZRoundedImageView = findViewById(R.id.right_image)
    val subtitle1: ZTextView = findViewById(R.id.subitle1)
    val subtitle2: ZTextView = findViewById(R.id.subitle2)
    val title: ZTextView = findViewById(R.id.title)
    val subtitle3: ZTextView = findViewById(R.id.subitle3)

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Reads infoRailData at click time, so a click after a rebind reports the new data.
        button?.setOnClickListener { interaction?.onInfoRailType5ButtonClicked(infoRailData) }
    }

    override fun setData(data: InfoRailType5Data?) {
        infoRailData = data
        // Resolved once and reused for both separators and the plain background fallback. It stays
        // null when context is null or getColorFromData yields null.
        val bgColor: Int? = context?.let { getColorFromData(it, infoRailData?.bgColor) }

        // A separator shows only when its config has a type. It is painted with the resolved
        // background color, or with transparent when none resolved.
        val topSeparatorType = infoRailData?.topSeparator?.snippetConfigSeparatorType
        if (topSeparatorType != null) {
            topSeparator?.visibility = View.VISIBLE
            if (bgColor != null) {
                topSeparator?.setBackgroundColor(bgColor)
            } else {
                topSeparator?.setBackgroundResource(android.R.color.transparent)
            }
        } else {
            topSeparator?.visibility = View.GONE
        }

        // Same rule as the top separator, applied on its own.
        val bottomSeparatorType = infoRailData?.bottomSeparator?.snippetConfigSeparatorType
        if (bottomSeparatorType != null) {
            bottomSeparator?.visibility = View.VISIBLE
            if (bgColor != null) {
                bottomSeparator?.setBackgroundColor(bgColor)
            } else {
                bottomSeparator?.setBackgroundResource(android.R.color.transparent)
            }
        } else {
            bottomSeparator?.visibility = View.GONE
        }

        title?.setTextData(
            ZTextData.Companion.create(
                type = 23,
                textData = infoRailData?.titleData,
                colorRes = R.color.sushi_grey_800
            )
        )
        subtitle1?.setTextData(
            ZTextData.Companion.create(
                type = 23,
                textData = infoRailData?.subtitleData,
                colorRes = R.color.sushi_grey_800
            )
        )
        // Subtitle2 is the only text using style type 37; the other three share type 23, and all
        // four pass grey 800 as colorRes.
        subtitle2?.setTextData(
            ZTextData.Companion.create(
                type = 37,
                textData = infoRailData?.subtitle2Data,
                colorRes = R.color.sushi_grey_800
            )
        )
        subtitle3?.setTextData(
            ZTextData.Companion.create(
                type = 23,
                textData = infoRailData?.subtitle3Data,
                colorRes = R.color.sushi_grey_800
            )
        )

        // For each image, dimensions are set before image data, and both calls get the same float.
        leftImage?.setImageDimensions(infoRailData?.imageData, 6.0f, R.dimen.size_21)
        leftImage?.setImageData(infoRailData?.imageData, 6.0f)
        rightImage?.setImageDimensions(infoRailData?.rightImageData, 0.88f, R.dimen.size_133)
        rightImage?.setImageData(infoRailData?.rightImageData, 0.88f)

        button?.applyButtonData(infoRailData?.buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)

        // Bottom items are built only when snippetData is a SnippetItemListResponse. Anything
        // else, null included, leaves bottomItemsAdded false, so the row is hidden.
        val snippetData = infoRailData?.bottomItem?.snippetData
        val bottomItemResponse = snippetData as? SnippetItemListResponse<*>
        var bottomItemsAdded = false
        if (bottomItemResponse != null) {
            bottomItemScrollView?.visibility = View.VISIBLE
            // Drops views from the previous bind, so rebinding replaces the row instead of
            // appending to it.
            bottomItemContainer?.removeAllViews()
            val extraSpacing = context.resources.getDimension(R.dimen.sushi_spacing_extra)
            val pageSideSpacing = context.resources.getDimension(R.dimen.sushi_spacing_page_side)
            // Example: a 1080 px screen, 2.5 items per screen, 16 px page side spacing and 8 px
            // extra spacing give 1080 / 2.5 - (2 * 16 + 8) = 432 - 40 = 392 px per item. The
            // spacing is subtracted after the division, so each item loses all of it.
            val itemsPerScreen = getFloatDimen(R.dimen.items_per_screen_image_text_v2_type_16, context)
            // Width of one bottom item so that the configured number of items fits on screen
            val itemWidth = context.getScreenWidth() / itemsPerScreen - (2 * pageSideSpacing + extraSpacing)
            // Each element is cast with as to V2ImageTextSnippetDataType16, so an element of
            // another type throws ClassCastException. A null itemList skips the row.
            val items = bottomItemResponse.itemList?.map {
                ZV2ImageTextSnippetDataType16.fromNetwork(it as V2ImageTextSnippetDataType16)
            }
            // An empty list still counts as added, which leaves the scroll view visible with no
            // children.
            if (items != null) {
                items.forEachIndexed { index, item ->
                    val startMargin = if (index == 0) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_micro
                    val endMargin = if (index == items.size - 1) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_micro
                    // Each snippet gets its own interaction. A tap passes the snippet's
                    // actionItemData to the UiLibBridge delegate and does nothing if the context
                    // or delegate is null. Toggle and stepper callbacks are ignored.
                    val snippetInteraction = object : ZV2ImageTextSnippetType16.Interaction {
                        override fun handleV2ImageTextSnippetType16Tap(snippetItemData: ZV2ImageTextSnippetDataType16?) {
                            val tapContext = this@ZInfoRailType5.context ?: return
                            UiLibBridge.delegate?.handleAction(tapContext, snippetItemData?.actionItemData, null)
                        }

                        override fun onToggleInteracted(toggleData: ToggleButtonData?, sourceId: String, view: View?) {
                        }

                        override fun onV2ImageTextSnippetType16StepperIncrement(snippetItemData: ZV2ImageTextSnippetDataType16?) {
                        }
                    }
                    val snippetView = ZV2ImageTextSnippetType16(context, interaction = snippetInteraction)
                    // Width is itemWidth cut to whole pixels; height wraps the snippet's content.
                    snippetView.layoutParams = LinearLayout.LayoutParams(itemWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    snippetView.setMarginDimens(start = startMargin, end = endMargin)
                    snippetView.setData(item)
                    bottomItemContainer?.addView(snippetView)
                }
                bottomItemsAdded = true
            }
        }
        // Hides the row when snippetData is not a list response or its itemList is null.
        if (!bottomItemsAdded) {
            bottomItemScrollView?.visibility = View.GONE
        }

        // Background order: gradient first, then bgColor, else none. The gradient's cornerRadius
        // is set to zero on the bound data object itself before the drawable is built, so that
        // change stays in the data.
        if (infoRailData?.gradientColorData != null) {
            val drawable = infoRailData?.gradientColorData?.let {
                it.cornerRadius = 0.0f
                it.getLinearGradientColorDrawable(context, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            }
            background = drawable
        } else if (infoRailData?.bgColor != null) {
            val color = bgColor ?: ThemeUtils.getColorFromAttr(R.attr.themeColor100, context)
            this.setRoundedRectBackground(color, 0.0f)
        } else {
            // Clears any background left from earlier data on rebind.
            background = null
        }

        val currentData = infoRailData
        // Animates only when requested, when the data is not yet marked as animated, and when the
        // target height is positive. A null viewPossibleHeight counts as 0 and skips animation,
        // which is why the !! below cannot fail.
        if (currentData?.shouldAnimateOnLoad == true && !currentData.isAlreadyAnimated &&
            (currentData.viewPossibleHeight ?: 0) > 0
        ) {
            val viewPossibleHeight = currentData.viewPossibleHeight!!
            // Cancelling before replacing stops two animators from writing the height at once.
            if (animator?.isRunning == true) {
                animator?.cancel()
            }
            // Counts the value down from the target to 0, so height = target - value rises. For a
            // target of 300, the first frame gives about 0 and the last gives 300.
            animator = ValueAnimator.ofInt(viewPossibleHeight, 0)
            animator?.interpolator = FastOutSlowInInterpolator()
            // Grows the rail from zero to its full height
            animator?.addUpdateListener { valueAnimator ->
                val animatedValue = valueAnimator.animatedValue as? Int ?: return@addUpdateListener
                // Reassigning layoutParams makes the view request a new layout; changing height on
                // the existing object alone would not.
                layoutParams?.let {
                    it.height = viewPossibleHeight - animatedValue
                    layoutParams = it
                }
            }
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    interaction?.onInfoRailType5AnimationStarted(infoRailData)
                }

                // Android's Animator calls onAnimationEnd after onAnimationCancel too, so
                // cancelling on rebind also reports the animation as finished.
                override fun onAnimationEnd(animation: Animator) {
                    interaction?.onInfoRailType5AnimationFinished(infoRailData)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animator?.duration = 600L
            animator?.start()
        } else {
            // Without animation, a running animator is stopped and any fixed height it left is
            // reset to wrap content. This runs only if an animator was ever created here, so a
            // rail that never animated keeps its params untouched.
            if (animator?.isRunning == true) {
                animator?.cancel()
            }
            if (animator != null) {
                layoutParams?.let {
                    if (it.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = it
                    }
                }
            }
        }

        // Dispatches only when isTracked is false; null or true skips it. The flag is set to true
        // afterwards even when no delegate is set, so that data object is not tracked on later
        // binds.
        if (infoRailData?.isTracked == false) {
            if (UiLibBridge.delegate != null) {
                AnalyticsTrackingProvider().dispatchTrackingData(infoRailData)
            }
        }
        infoRailData?.isTracked = true
    }
}
