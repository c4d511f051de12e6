package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.triggershake.ShakeAnimationType1Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

/**
 * A swipeable V2 aero bar card: inflates [getLayoutId] into itself, shows an [AeroBarData]'s title
 * and subtitle, and hands its swipes to the multi-card parent's interaction, or else to the
 * wrapper's.
 */
open class V2AeroBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The data of the last bindData call. */
    @JvmField
    var currentData: AeroBarData? = null

    /** The multi-card container's interaction; when set it takes the swipes and taps. */
    @JvmField
    var multiCardInteraction: AeroBarParentChildInteraction? = null

    /** The wrapper's interaction for the item view (type 0). */
    var aeroBarWrapperInteraction: AeroBarWrapperInteraction? = null
        private set

    /** The aero bar manager's callbacks given through the wrapper. */
    var managerCallback: WeakReference<AeroBarCallbacks?>? = null
        private set

    /** The card width last given by the wrapper's setCardSize. */
    var currentPosition: Int = 0

    /** Drives the rating progress bar; cleared when a run ends. */
    var animator: ObjectAnimator? = null

    val animatorListener: Animator.AnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (animator === animation) animator = null
        }
    }

    /** Hands each call to the multi-card interaction when there is one, or else to the wrapper's. */
    private val activeInteraction = object : AeroBarInteraction {
        private fun target(): AeroBarInteraction? = multiCardInteraction ?: aeroBarWrapperInteraction

        override fun isInteractive(): Boolean = target()?.isInteractive() == true

        override fun canSwipeLeft(): Boolean = target()?.canSwipeLeft() == true

        override fun canSwipeRight(): Boolean = target()?.canSwipeRight() == true

        override fun onSwipeOffset(offset: Float): Boolean = target()?.onSwipeOffset(offset) == true

        override fun onSwipeProgress(data: AeroBarData?) {
            target()?.onSwipeProgress(data ?: currentData)
        }

        override fun onSwipeCompleted(data: AeroBarData?) {
            target()?.onSwipeCompleted(data ?: currentData)
        }

        override fun getSwipeDistance(): Float = target()?.getSwipeDistance() ?: 0f

        override fun getSwipeWidth(): Int = target()?.getSwipeWidth() ?: 0
    }

    val touchHelper: AeroBarSwipeTouchListener

    val containerTvAeroBar: View
    val titleView: ZTextView
    val subtitleView: ZTextView
    val ratingBarContainer: View
    val progressBar: ProgressBar
    val ratingBar: View

    /** Covers the card while its slip is shown (see the wrapper's setItemViewVisible). */
    val overlayView: View

    init {
        View.inflate(context, getLayoutId(), this)
        containerTvAeroBar = findViewById(R.id.container_tv_aerobar)
        titleView = findViewById(R.id.aerobar_item_title)
        subtitleView = findViewById(R.id.aerobar_item_subtitle)
        ratingBarContainer = findViewById(R.id.rating_bar_container)
        progressBar = findViewById(R.id.rating_progress_bar)
        ratingBar = findViewById(R.id.aerobar_rating_bar)
        overlayView = findViewById(R.id.aerobar_overlay_view)
        touchHelper = AeroBarSwipeTouchListener(this, activeInteraction)
        setOnTouchListener(touchHelper)
    }

    /** The layout inflated into this view; a subclass's layout must hold the same ids. */
    open fun getLayoutId(): Int = R.layout.layout_v2_aerobar_item_view

    open fun bindData(data: AeroBarData) {
        currentData = data
        bindText(titleView, data.titleTextData, data.title)
        bindText(subtitleView, data.subtitleTextData, data.subtitle)
        setIconText(context, data.subtitleTextData, null, subtitleView)
        progressBar.progress = data.currentProgress ?: 0
        setOnClickListener(AeroBarItemClickListener(this, data, 0))
    }

    private fun bindText(view: ZTextView, textData: TextData?, fallback: String?) {
        val text = textData?.text ?: fallback
        view.text = text
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setAeroBarWrapperInteraction(interaction: AeroBarWrapperInteraction?) {
        aeroBarWrapperInteraction = interaction
    }

    fun setInteraction(managerCallback: WeakReference<AeroBarCallbacks?>) {
        this.managerCallback = managerCallback
    }

    fun setMultiCardAeroBarParentChildInteraction(parentListener: AeroBarParentChildInteraction?) {
        multiCardInteraction = parentListener
        notifyInteractionChanged()
    }

    fun setVisibility(visibility: Boolean) {
        this.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Re-reads whether the card takes touches: a card that is no longer interactive stops taking
     * swipes and settles back if it was left open.
     */
    fun notifyInteractionChanged() {
        if (activeInteraction.isInteractive()) {
            setOnTouchListener(touchHelper)
        } else {
            setOnTouchListener(null)
            if (touchHelper.isOpen) {
                touchHelper.isOpen = false
                touchHelper.translationX = 0f
                animate().translationX(0f).setDuration(100).setListener(null)
            }
        }
    }

    /**
     * Draws the data's border over the card (first colour, width and radius in dp) and gives the
     * card a short horizontal shake.
     */
    fun applyBorderAnimation(animationData: ShakeAnimationType1Data) {
        animationData.borderData?.let { border ->
            val color = ViewUtils2.getColor(context, border.colors?.firstOrNull())
            if (color != null) {
                foreground = GradientDrawable().apply {
                    cornerRadius = ViewUtils2.dpToPx(border.radius ?: 0f, context).toFloat()
                    setStroke(ViewUtils2.dpToPx(border.width ?: 0f, context), color)
                }
            }
        }
        post(LoginTaskRunnable(this, 19))
    }

    /** Takes away the border of applyBorderAnimation and stops a running rating progress. */
    fun clear() {
        foreground = null
        animator?.cancel()
        animator = null
    }

    companion object {
        /**
         * Puts the text data's prefix and suffix icons at the start and end of [textView]; a given
         * [iconColor] tints them, or else the prefix icon's own colour does.
         */
        @JvmStatic
        fun setIconText(context: Context, textData: TextData?, iconColor: Int?, textView: ZTextView) {
            textView.setTextDrawableStart(textData?.prefixIcon?.code)
            textView.setTextDrawableEnd(textData?.suffixIcon?.code)
            val tint = iconColor ?: ViewUtils2.getColor(context, textData?.prefixIcon?.color) ?: return
            textView.compoundDrawablesRelative.forEach { it?.setTint(tint) }
        }
    }
}
