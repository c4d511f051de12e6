/*
 * Renders a type-3 snippet header over a top-to-bottom gradient, with a title, a subtitle, an
 * optional background image and an optional Lottie animation loaded from a url. The constructor
 * inflates the layout as a child, records the screen width once and sets a SnippetClickDispatcher
 * on the whole view. The ViewRenderer callbacks work with what setData stored. onDetachFromWindow
 * pauses a running animation, and onAttachToWindow resumes it only when the last bound data allows
 * playback.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.databinding.LottieBinding
import com.zomato.ui.lib.organisms.snippets.giftcard.SnippetClickDispatcher
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

class SnippetHeaderType3View :
        LinearLayout, DataBindable<SnippetHeaderType3Data>, ViewRenderer {
    /**
     * Read once at construction; the animation's width is computed as a fraction of this value.
     */
    val screenWidth: Int
    private val binding: LottieBinding
    var data: SnippetHeaderType3Data? = null
        private set
    private val interaction: HeaderType3Listener?

    constructor(context: Context, interaction: HeaderType3Listener?) : this(
        context,
        null,
        0,
        0,
        interaction
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        interaction: HeaderType3Listener?
    ) : this(context, attrs, 0, 0, interaction)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: HeaderType3Listener?,
    ) : this(context, attrs, defStyleAttr, 0, interaction)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        interaction: HeaderType3Listener?,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.interaction = interaction
        // Inflated with attachToRoot false and then added explicitly, so the binding is made from
        // the inflated child rather than from this view.
        val inflate = LayoutInflater.from(context).inflate(R.layout.snippet_header_type_3, this, false)
        addView(inflate)
        binding = LottieBinding.bind(inflate)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        screenWidth = ViewUtils2.getScreenWidth(context)
        // The whole view is clickable through a dispatcher built with this view and the integer 5.
        setOnClickListener(SnippetClickDispatcher(this, 5))
    }

    fun getInteraction(): HeaderType3Listener? {
        return interaction
    }

    override fun onDetachFromWindow() {
        // Pauses only an animation that is actually running, so an idle one is left as it is.
        if (binding.animation.isAnimating) {
            binding.animation.pauseAnimation()
        }
    }

    override fun onAttachToWindow() {
        // Resumes only when the bound background has animation data and shouldPlayLottie returns
        // true. With no data bound, nothing happens.
        data?.backgroundImage?.animationData?.let {
            if (it.shouldPlayLottie()) {
                binding.animation.resumeAnimation()
            }
        }
    }

    override fun setData(data: SnippetHeaderType3Data?) {
        this.data = data
        if (data == null) {
            return
        }
        // With no gradient, the safe call yields null, which clears any background left by a
        // previous bind.
        background = data.bgGradient?.getLinearGradientColorDrawable(
            context,
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
        // Title and subtitle use sizes 22 and 36 with no explicit colour.
        ViewUtils2.setTextData(binding.title, ZTextData.create(size = 22, textData = data.title))
        ViewUtils2.setTextData(binding.subtitle, ZTextData.create(size = 36, textData = data.subtitle))
        binding.image.apply {
            val imageData = data.backgroundImage
            // Only a null url hides the image; an empty url still leaves it visible, unlike the
            // animation check below.
            if (imageData?.url == null) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                ViewUtils2.setZImageData(this, ZImageData.fromImageData(imageData))
                // Sizes that are present go through ViewUtils2.resolveSize. A missing width falls
                // back to match-parent and a missing height to wrap-content.
                val imageWidth = imageData.width?.let { size ->
                    ViewUtils2.resolveSize(size)
                } ?: ViewGroup.LayoutParams.MATCH_PARENT
                val imageHeight = imageData.height?.let { size ->
                    ViewUtils2.resolveSize(size)
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                // Existing params are changed in place, and otherwise new LinearLayout params are
                // created. Reassigning them makes the view lay out again.
                var layoutParams2 = layoutParams
                if (layoutParams2 != null) {
                    layoutParams2.width = imageWidth
                    layoutParams2.height = imageHeight
                } else {
                    layoutParams2 = LinearLayout.LayoutParams(imageWidth, imageHeight)
                }
                layoutParams = layoutParams2
            }
        }
        binding.animation.apply {
            val animationData = data.backgroundImage?.animationData
            // Null animation data and an empty url both hide the animation, so the else-if branch
            // runs only with a non-empty url.
            if (animationData?.url.isNullOrEmpty()) {
                visibility = View.GONE
            } else if (animationData != null) {
                visibility = View.VISIBLE
                // Width is screenWidth times the fractional width, defaulting to 1, and height is
                // that width divided by aspectRatio, defaulting to 5.2. For example, a 1080 screen
                // and width 0.5 give 540 by 103 (540 / 5.2 = 103.8, truncated). With no width the
                // result is 1080 by 207.
                val newWidth =
                    (screenWidth * (animationData.width?.toFloat() ?: 1f)).toInt()
                val newHeight =
                    (newWidth / (data.backgroundImage?.aspectRatio ?: 5.2f)).toInt()
                val layoutParams = layoutParams
                layoutParams.width = newWidth
                layoutParams.height = newHeight
                this.layoutParams = layoutParams
                // A missing repeat count becomes -1, which Lottie treats as repeating forever.
                setRepeatCount(
                    animationData.repeatCount
                        ?: (-1)
                )
                // The animation is loaded from the url and started again on every bind that has
                // one.
                setAnimationFromUrl(animationData.url)
                playAnimation()
            }
        }
    }

    companion object {
    }
}
