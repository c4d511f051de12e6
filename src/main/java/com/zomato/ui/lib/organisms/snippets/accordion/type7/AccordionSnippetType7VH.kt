/*
 * Renders a collapsible accordion header row as a FrameLayout that inflates its own layout and
 * binds an AccordionSnippetDataType7 in setData. setData stores the data in snippetData, loads the
 * left image, binds the texts and right icon, then calls applyExpandedState and
 * setLeftImageVisibility to snap the row to the bound expanded flag. applyExpandedState and
 * animateLeftImageVisibility read snippetData again, so they act on whatever was bound last.
 * leftImageAnimator is the one shared fade handle, cancelled before each new fade, on each rebind
 * and on detach.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.MultiTargetAnimatorUpdateListener
import com.zomato.sushilib.atoms.views.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setSelectorColors
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class AccordionSnippetType7VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TapListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType7> {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Callback type taken through the constructor's interaction parameter; the renderer passes its
     * own listener in.
     */
    interface TapListener {
        fun handleAccordionSnippetType7Tap(snippetData: AccordionSnippetDataType7?)
    }

    /**
     * Last bound data, read by applyExpandedState and animateLeftImageVisibility instead of
     * arguments; null reads as collapsed with no image toggling.
     */
    var snippetData: AccordionSnippetDataType7? = null

    /**
     * Holds at most one fade of the left container; a new fade, setLeftImageVisibility and detach
     * all cancel it first.
     */
    private var leftImageAnimator: ObjectAnimator? = null

    /**
     * Fallback icon color when the icon's color data resolves to null.
     */
    private val iconDefaultColor: Int = ContextCompat.getColor(
        context,
        R.color.sushi_grey_600
    )
    private val transparentColor =
        ContextCompat.getColor(context, R.color.color_transparent)
    private val expandedBackgroundColor =
        ContextCompat.getColor(context, R.color.sushi_grey_050)
    private val collapsedBackgroundColor =
        ContextCompat.getColor(context, R.color.sushi_white)
    private val borderColor =
        ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val extraSpacing = resources.getDimension(R.dimen.sushi_spacing_extra)
    private val strokeWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
    private val iconTextSize = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    val topPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val collapsedBottomPadding = AtomicLibInit.getDimensionSize(R.dimen.dimen_20)
    /**
     * Length in ms of the padding animations; the left-image fade is set to 500 ms separately
     * before it starts.
     */
    private val animationDuration = 200L
    /**
     * Passed to beginDelayedTransition on the container, so siblings slide rather than jump when
     * the left container or spacer turns GONE or VISIBLE.
     */
    private val transitionSet = TransitionSet().apply {
        addTransition(ChangeBounds())
        interpolator = FastOutSlowInInterpolator()
    }

    private val container: ConstraintLayout?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val rightTitleView: ZTextView?
    val rightIconView: ZIconFontTextView?
    private val leftContainer: FrameLayout?
    private val leftImageView: ZRoundedImageView?
    private val shimmerView: ShimmerView?
    private val extraPaddingView: View?

    init {
        // Inflated into this view itself, so the lookups below search its children; an id absent
        // from the layout leaves its field null and the safe calls skip it.
        inflate(context, R.layout.layout_accordion_snippet_type_7, this)
        container = findViewById(R.id.container)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        rightIconView = findViewById(R.id.right_icon)
        leftContainer = findViewById(R.id.left_container)
        leftImageView = findViewById(R.id.left_image)
        shimmerView = findViewById(R.id.shimmer_container)
        extraPaddingView = findViewById(R.id.extra_padding)
        // Lets children draw over this row's padding and past their own bounds while the padding
        // changes.
        clipToPadding = false
        clipChildren = false
        container?.setSelectorColors(
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        // Row clicks go through ClickDispatchListener with this view; the right icon gets its own
        // ClickDispatcher in setData.
        setOnClickListener(ClickDispatchListener(this, 15))
    }

    /**
     * Expanded turns the container fill and stroke transparent and tints the whole row grey;
     * collapsed restores a white fill, grey border and transparent row. With animate false padding
     * is set at once; with animate true a 200 ms int animator feeds
     * MultiTargetAnimatorUpdateListener.
     */
    fun applyExpandedState(animate: Boolean) {
        val data = snippetData
        val expanded = data?.expanded == true
        val target = container

        val iconSize = iconTextSize

        if (expanded) {
            target?.setRoundedRectBackground(
                transparentColor,
                extraSpacing,
                transparentColor,
                strokeWidth
            )
            if (animate) {
                // Runs from collapsedBottomPadding to iconTextSize, giving the listener twice
                // horizontalPadding and 4.
                ValueAnimator.ofInt(collapsedBottomPadding, iconSize).apply {
                    cancel()
                    duration = animationDuration
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(MultiTargetAnimatorUpdateListener(this@AccordionSnippetType7VH, horizontalPadding * 2, 4))
                    start()
                }
            } else {
                // Static expanded padding uses topPadding both above and below.
                setPadding(horizontalPadding, topPadding, horizontalPadding, topPadding)
            }
            // Row-level background when expanded
            setBackgroundColor(expandedBackgroundColor)
        } else {
            target?.setRoundedRectBackground(
                collapsedBackgroundColor,
                extraSpacing,
                borderColor,
                strokeWidth
            )
            if (animate) {
                // Reverse run from iconTextSize to collapsedBottomPadding, with horizontalPadding
                // passed once instead of doubled.
                ValueAnimator.ofInt(iconSize, collapsedBottomPadding).apply {
                    cancel()
                    duration = animationDuration
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(MultiTargetAnimatorUpdateListener(this@AccordionSnippetType7VH, horizontalPadding, 4))
                    start()
                }
            } else {
                // Static collapsed padding keeps the larger collapsedBottomPadding under the
                // content.
                setPadding(
                    horizontalPadding,
                    topPadding,
                    horizontalPadding,
                    collapsedBottomPadding
                )
            }
            setBackgroundColor(transparentColor)
        }
    }

    /**
     * Fades the left container for a live expand or collapse, only when
     * headerData.shouldToggleLeftImage is true; otherwise it just cancels the earlier fade.
     * Showing makes the container and spacer visible at once so the fade-in can be seen; hiding
     * makes them GONE when the fade ends, or at once when detached.
     */
    fun animateLeftImageVisibility(shouldHide: Boolean) {
        leftImageAnimator?.cancel()
        leftImageAnimator = null

        val data = snippetData
        val shouldToggleLeftImage = data?.headerData?.shouldToggleLeftImage == true

        if (!shouldToggleLeftImage) {
            return
        }

        leftContainer?.let {
            // fadeIn gets 300, but when attached the duration is reset to 500 before start, so
            // both directions run 500 ms.
            leftImageAnimator = if (!shouldHide) {
                AnimatorUtil.ViewAnimations.fadeIn(it, 300)
            } else {
                AnimatorUtil.ViewAnimations.fadeOut(it)
            }
            val extra = extraPaddingView

            if (!shouldHide) {
                it.visibility = View.VISIBLE
                extra?.visibility = View.VISIBLE
            } else if (isAttachedToWindow && leftImageAnimator != null) {
                // Removal from layout waits for the fade to finish so the fade-out stays visible,
                // and the transition there closes the freed space smoothly.
                leftImageAnimator?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        container?.let { root -> TransitionManager.beginDelayedTransition(root, transitionSet) }
                        it.visibility = View.GONE
                        extra?.visibility = View.GONE
                    }
                })
            } else {
                it.visibility = View.GONE
                extra?.visibility = View.GONE
            }
            // The fade only runs while attached, because a detached view would never draw it. A
            // hide is applied when the fade ends, or directly above when detached, so the final
            // state is the same either way.
            if (isAttachedToWindow) {
                leftImageAnimator?.setDuration(500)?.start()
            }

            // Animates the bounds change from a visibility switch made in this call, which happens
            // for a show or a detached hide.
            container?.let { root -> TransitionManager.beginDelayedTransition(root, transitionSet) }
        }
    }

    /**
     * Sets the left container and spacer without animation for setData. Alpha is reset too, 1
     * shown and 0 hidden, since a fade can leave it anywhere and a visible container at alpha 0
     * would stay unseen.
     */
    fun setLeftImageVisibility(shouldShow: Boolean) {
        // A running fade is cancelled first, so a pending hide at its end can't undo this bind.
        leftImageAnimator?.cancel()
        val extra = extraPaddingView
        val left = leftContainer
        if (shouldShow) {
            left?.visibility = View.VISIBLE
            extra?.visibility = View.VISIBLE
        } else {
            left?.visibility = View.GONE
            extra?.visibility = View.GONE
        }

        left?.alpha = if (shouldShow) 1f else 0f
    }

    /**
     * Stops any running fade once the view leaves the window and clears the handle.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        leftImageAnimator?.cancel()
        leftImageAnimator = null
    }

    /**
     * Binds from data and snaps to its expanded state without animation, so a reused row keeps no
     * padding, rotation or fade from its last item.
     */
    override fun setData(data: AccordionSnippetDataType7?) {
        snippetData = data

        leftContainer?.let { container ->
            val image = data?.headerData?.leftImage
            val imageUrl = image?.url
            val hasImage = !imageUrl.isNullOrBlank()

            // A blank or missing URL hides the container here, but setLeftImageVisibility at the
            // end of setData decides its visibility again, and that call wins.
            if (hasImage && image != null) {
                leftImageView?.let {
                    ImageUtils.loadImage(image, it, R.dimen.size_36, data?.castImageAsDrawable ?: false)
                }
                leftImageView?.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
                container.setRoundedRectBackground(
                    ContextCompat.getColor(context, R.color.sushi_white),
                    resources.getDimension(R.dimen.corner_radius),
                    ContextCompat.getColor(context, R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
                container.visibility = View.VISIBLE
            } else {
                container.visibility = View.GONE
            }
        }

        titleView?.bindTextData(ZTextData.create(34, data?.headerData?.titleData, colorRes = R.color.sushi_grey_800))
        subtitleView?.bindTextData(ZTextData.create(22, data?.headerData?.subtitleData, colorRes = R.color.sushi_grey_700))
        rightTitleView?.bindTextData(ZTextData.create(32, data?.headerData?.rightTitle, colorRes = R.color.sushi_grey_400))
        val iconData = data?.headerData?.rightIcon
        val iconView = rightIconView
        if (iconData != null) {
            // Example: expanded true turns the icon 180 degrees, collapsed leaves it at 0.
            val rotation = if (data?.expanded == true) 180 else 0
            iconView?.let {
                it.rotation = rotation.toFloat()
                it.visibility = View.VISIBLE
                it.text = iconData.code
                it.setTextColor(it.context?.getColorFromData(iconData.color) ?: iconDefaultColor)
                it.setOnClickListener(ClickDispatcher(8, this, iconData))
                // Glyph size in pixels, from the same dimension the expand animation uses as its
                // end value.
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize.toFloat())
            }
        } else {
            iconView?.visibility = View.GONE
        }
        // Must follow the snippetData assignment, since it reads expanded from there.
        applyExpandedState(animate = false)
        // Example: shouldFetchAdditionalInfo true with isAdditionalInfoFetched false shows the
        // shimmer in place of the subtitle; once fetched is true the subtitle returns.
        val shouldShowShimmer = data?.shouldFetchAdditionalInfo == true && data.isAdditionalInfoFetched == false
        if (shouldShowShimmer) {
            shimmerView?.visibility = View.VISIBLE
            subtitleView?.visibility = View.GONE
        } else {
            shimmerView?.visibility = View.GONE
            subtitleView?.visibility = View.VISIBLE
        }
        // Force left image visibility when shouldToggleLeftImage is true, regardless of URL
        val shouldToggleLeftImage = data?.headerData?.shouldToggleLeftImage == true
        if (shouldToggleLeftImage) {
            // When shouldToggleLeftImage is true, use expanded state to determine visibility
            val shouldShowLeftImage = data != null && !data.expanded
            // Example: expanded true gives false, so the container is GONE at alpha 0; null data
            // also hides it.
            setLeftImageVisibility(shouldShowLeftImage)
        } else {
            // When shouldToggleLeftImage is false, use URL-based visibility
            val imageUrl = data?.headerData?.leftImage?.url
            val hasImage = !imageUrl.isNullOrBlank()
            setLeftImageVisibility(hasImage)
        }
    }
}
