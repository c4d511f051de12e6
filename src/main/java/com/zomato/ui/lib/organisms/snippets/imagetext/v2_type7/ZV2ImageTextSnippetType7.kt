/*
 * Renders a ConstraintLayout snippet that `setData` fills from a `ZV2ImageTextSnippetDataType7`,
 * with a Lottie animation or a static image, an optional font icon, title, subtitle, coloured
 * badge, tag, background and alpha. `setData` must run before attach, because `onAttachToWindow`
 * reads the animation through the bound data. The shared `currentState` on `AnimationData` links
 * the parts: `AnimationEndListener` sets it to 2 when playback ends, and `onAttachToWindow`
 * replays only while it is 0. An animation that has finished therefore does not restart when the
 * view is attached again, but `setData` plays it whenever `animate` is not false, whatever its
 * state.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener

class ZV2ImageTextSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextV2Type7Interaction? = null,
    val cornerRadiusDimen: Int = R.dimen.corner_radius_micro
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<ZV2ImageTextSnippetDataType7>,
    ViewRenderer {

    /**
     * Used when the data gives no alpha; full opacity.
     */
    private val defaultAlpha = 1f
    /**
     * Lottie progress runs from 0 to 1, so 1f shows the last frame when the data turns animation
     * off.
     */
    private val defaultProgress = 1f
    var data: ZV2ImageTextSnippetDataType7? = null
        private set
    /**
     * The one instance is reused; each place removes all listeners before adding it, so at most
     * one copy stays registered.
     */
    private val animationEndListener = AnimationEndListener()

    private val badge: View
    private val circle: FrameLayout
    private val icon: ZIconFontTextView
    private val image: ImageView
    private val lottieView: ZLottieAnimationView
    private val tag: ZTag
    private val title: ZTextView
    private val subtitle: ZTextView

    /**
     * Shared by the badge outline and the rounded background, so both use the same corner size.
     */
    private val bgRadius =
        resources.getDimensionPixelOffset(cornerRadiusDimen).toFloat()
    /**
     * The title's top padding depends on which branch of `setData` ran: this value with an
     * animation, `plainTopPadding` with a static image.
     */
    private val animatedTopPadding =
        resources.getDimensionPixelOffset(R.dimen.spacing_between_3dp)
    private val plainTopPadding =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    /**
     * Read from the current data on every access, so it is null until `setData` has bound data
     * with an animation.
     */
    private val animationData: AnimationData?
        get() = data?.imageData?.animationData

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_7, this)
        badge = findViewById(R.id.badge)
        circle = findViewById(R.id.circle)
        icon = findViewById(R.id.icon)
        image = findViewById(R.id.image)
        lottieView = findViewById(R.id.lottieAnimationView)
        tag = findViewById(R.id.tag)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)

        setOnClickListener(
            ImageTextSnippetClickListener(
                this,
                24
            )
        )

        // Clips the badge to a rounded rectangle the size of the view at the time the outline is
        // computed.
        badge.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline?.setRoundRect(
                    Rect(0, 0, view.width, view.height),
                    bgRadius
                )

                view.clipToOutline = true
            }
        }
    }

    override fun onAttachToWindow() {
        // Returns without doing anything when no data is bound or the data has no animation.
        val animationData = this.animationData ?: return
        // Only start the animation while it is still in its initial state (0)
        if (animationData.currentState == 0) {
            lottieView.apply {
                removeAllAnimatorListeners()
                addAnimatorListener(animationEndListener)
                playAnimation()
            }
        }
    }

    /**
     * Listeners are removed before cancelling, so the cancel cannot reach `animationEndListener`
     * and mark the state as 2.
     */
    override fun onDetachFromWindow() {
        lottieView.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }

    override fun setData(data: ZV2ImageTextSnippetDataType7?) {
        // A null argument leaves the previous binding and views as they were.
        data ?: return
        this.data = data

        // INVISIBLE rather than GONE keeps the circle's space in the layout.
        circle.visibility = if (data.bgCircle) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        val currentData = this.data

        with(lottieView) {
            currentData?.imageData?.animationData?.let {
                image.visibility = View.GONE

                // Clears any listener and playback left from an earlier binding before the view is
                // set up again.
                removeAllAnimatorListeners()
                cancelAnimation()

                visibility = View.VISIBLE

                // Sizes are parsed as whole numbers and used as raw pixels: "40" gives 40 px,
                // while "40dp" or null fails to parse and falls back to the `size_24` dimension.
                layoutParams = layoutParams.apply {
                    width = it.width?.toIntOrNull()
                        ?: resources
                            .getDimensionPixelOffset(R.dimen.size_24)

                    height = it.height?.toIntOrNull()
                        ?: resources
                            .getDimensionPixelOffset(R.dimen.size_24)
                }

                // A null repeat counts as true: a missing repeatCount then loops forever, and an
                // explicit false plays the animation once.
                repeatCount = if (it.repeat != false) {
                    // With repeat on, a null count becomes INFINITE; a count of 3 plays four times
                    // in total.
                    it.repeatCount ?: LottieDrawable.INFINITE
                } else {
                    0
                }

                repeatMode = LottieDrawable.RESTART

                // A bundled asset name wins over a URL; if both are null, no new animation is
                // loaded.
                when {
                    it.imageName != null ->
                        setAnimation(it.imageName)

                    it.url != null ->
                        setAnimationFromUrl(it.url)
                }

                // A null `animate` plays like true; only an explicit false jumps to the last
                // frame.
                if (it.animate != false) {
                    removeAllAnimatorListeners()
                    addAnimatorListener(animationEndListener)
                    playAnimation()
                } else {
                    progress = defaultProgress
                }

                title.setPadding(
                    title.paddingLeft,
                    animatedTopPadding,
                    title.paddingRight,
                    title.paddingBottom
                )

            } ?: run {
                visibility = View.GONE

                title.setPadding(
                    title.paddingLeft,
                    plainTopPadding,
                    title.paddingRight,
                    title.paddingBottom
                )

                removeAllAnimatorListeners()
                cancelAnimation()

                image.visibility = View.VISIBLE

                // Static path: the animation is stopped and hidden, and the image gets its data
                // instead.
                ViewUtils2.setImageData(image, data.imageData, null)
            }
        }

        data.iconData?.let { iconData ->
            with(icon) {
                // A null or empty icon string hides the icon even when icon data is present.
                iconData.icon?.takeIf {
                    it.isNotEmpty()
                }?.let {

                    text = it

                    // The size is cut to a whole number first, so 14.7 becomes 14f.
                    iconData.size?.let { size ->
                        textSize = size.toInt().toFloat()
                    }

                    setTextColor(iconData.getColor(context))

                    visibility = View.VISIBLE

                } ?: run {
                    visibility = View.GONE
                }
            }
        } ?: run {
            icon.visibility = View.GONE
        }

        with(data) {
            ViewUtils2.setTextData(title, titleData)
            ViewUtils2.setTextData(subtitle, subtitleData)

            // Inside `with(data)`, bare `badge` is the data field, so the view is named through
            // the outer `this`; with no badge data or an unresolvable colour, the badge is hidden.
            badge?.let { badgeData ->
                ViewUtils2.getColorFromData(context, badgeData.badgeColor)?.let {
                    this@ZV2ImageTextSnippetType7.badge.setBackgroundColor(it)
                    this@ZV2ImageTextSnippetType7.badge.visibility = View.VISIBLE
                } ?: run {
                    this@ZV2ImageTextSnippetType7.badge.visibility = View.GONE
                }
            } ?: run {
                this@ZV2ImageTextSnippetType7.badge.visibility = View.GONE
            }

            tag.setZTagDataWithVisibility(tagData)

            // Here `this` is the colour data, while `setBackgroundColor`, `background` and
            // `bgRounded` resolve to the view or the bound data; a null colour clears the
            // background.
            with(bgColor) {
                if (this != null) {
                    val bgColor = getColor(context)

                    if (bgRounded) {
                        ViewUtils2.setRoundedBackground(
                            bgColor,
                            bgRadius,
                            this@ZV2ImageTextSnippetType7
                        )
                    } else {
                        setBackgroundColor(bgColor)
                    }
                } else {
                    background = null
                }
            }

            // `alpha` here resolves to the nullable data field, not to the view's own alpha.
            this@ZV2ImageTextSnippetType7.alpha = alpha ?: defaultAlpha
        }

    }

    // Marks the animation as finished (state 2) once it has played
    private inner class AnimationEndListener : AnimatorListenerAdapter() {
        /**
         * Writes to the data bound when the end fires, so if the view was rebound in the meantime,
         * the newer data's state is the one set to 2.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationData.apply {
                this?.currentState = 2
            }
        }
    }
}
