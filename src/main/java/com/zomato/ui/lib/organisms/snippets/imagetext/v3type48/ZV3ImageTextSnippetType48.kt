/*
 * Renders a card with a top image or Lottie animation, background and center images, a title,
 * three subtitles, a separator and a bottom button inside a rounded, stroked container. The
 * constructor inflates the layout, caches each child view and wires clicks to
 * ImageTextType48ClickListener: index 0 for the whole view and 1 for the button. setData stores
 * the model in currentData and then binds every child from it. Null data changes no view, and the
 * attach and detach callbacks resume and pause the top animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.atomiclib.data.text.ZTextData

class ZV3ImageTextSnippetType48 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType48>,
    ViewRenderer {
    val container: LinearLayout?
    val topCircularImage: ZRoundedImageView?
    val topLottie: ZLottieAnimationView?
    val bgImage: ZRoundedImageView?
    val centerImage: ZRoundedImageView?
    val title: StaticTextView?
    val subtitle1: StaticTextView?
    val subtitle2: StaticTextView?
    val subtitle3: StaticTextView?
    val bottomSeparator: ZSeparator?
    val bottomButton: ZButton?

    init {
        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // calls below resolve against this view.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_48, this)
        val containerLayout = findViewById<LinearLayout>(R.id.container)
        // Falls back to fresh constraint params when the container has none of that type
        val params = (containerLayout.layoutParams as? ConstraintLayout.LayoutParams)
            ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A bias of 0.5 centers the container horizontally once setData switches its width to
        // WRAP_CONTENT; at MATCH_PARENT the bias has no visible effect.
        params.horizontalBias = 0.5f
        containerLayout.layoutParams = params
        container = containerLayout
        topCircularImage = findViewById(R.id.top_circular_image)
        topLottie = findViewById(R.id.top_lottie)
        bgImage = findViewById(R.id.bg_image)
        centerImage = findViewById(R.id.center_image)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        bottomSeparator = findViewById(R.id.bottom_separator)
        bottomButton = findViewById(R.id.bottom_button)
        // The second argument tells the shared listener type which element was tapped: 0 for the
        // snippet itself, 1 for the bottom button.
        setOnClickListener(ImageTextType48ClickListener(this, 0))
        bottomButton?.setOnClickListener(ImageTextType48ClickListener(this, 1))
    }

    /**
     * Assigned at the start of setData, before any view is bound, so reads inside setData see the
     * new model.
     */
    @JvmField var currentData: V3ImageTextSnippetDataType48? = null

    override fun onAttachToWindow() {
        topLottie?.resumeAnimation()
    }

    override fun onDetachFromWindow() {
        topLottie?.pauseAnimation()
    }

    /**
     * Null data only clears currentData and leaves the views showing the previous model.
     */
    override fun setData(data: V3ImageTextSnippetDataType48?) {
        this.currentData = data
        data?.let { safeData ->
            StaticViewBinder.setTextData(title, ZTextData.create(textData = safeData.titleData))
            // currentData was just set to data, so these subtitle reads use the same model as
            // safeData.
            StaticViewBinder.setTextData(subtitle1, ZTextData.create(textData = this.currentData?.subtitleData))
            StaticViewBinder.setTextData(subtitle2, ZTextData.create(textData = this.currentData?.subtitle2Data))
            StaticViewBinder.setTextData(subtitle3, ZTextData.create(textData = this.currentData?.subtitle3Data))
            val animationData = data.topImage?.animationData
            // The Lottie and the circular image are exclusive: an animation hides the image and
            // zeroes its radius, otherwise the Lottie is cancelled and hidden.
            if (animationData != null) {
                topLottie?.visibility = View.VISIBLE
                topLottie
                    ?.let {
                        ZLottieAnimationView.loadThemedAnimation(it, animationData)
                    }
                ImageUtils.setImageDimensions(topLottie, data.topImage, R.dimen.size_82, R.dimen.size_82)
                topCircularImage?.setCornerRadius(0f)
                topCircularImage?.visibility = View.GONE
            } else {
                topLottie?.cancelAnimation()
                topLottie?.visibility = View.GONE
                ViewUtils.setImageData(topCircularImage, data.topImage, null)
                ImageUtils.setImageDimensions(topCircularImage, data.topImage, R.dimen.size_82, R.dimen.size_82)
                // Half the height turns the square image into a circle; a height of 164 px gives a
                // radius of 82 px.
                topCircularImage?.setCornerRadius(
                    topCircularImage?.layoutParams?.height?.div(2f) ?: 0f
                )
            }
            val radiusFloat = safeData.border?.radius
            // A border radius in dp is converted to pixels; with no border or no radius the
            // background falls back to the dimen_16 resource.
            val topRadius = if (safeData.border != null && radiusFloat != null) {
                ViewUtils.dpToPx(radiusFloat).toFloat()
            } else {
                context.resources.getDimension(R.dimen.dimen_16)
            }
            ViewUtils.setImageData(bgImage, safeData.bgImage, null)
            bgImage?.setCornerRadius(topRadius)
            ViewUtils.setImageData(centerImage, safeData.centerImage, null)
            // The two dimension resources are the fallback sizes for the center image when the
            // model gives none.
            ImageUtils.setImageDimensions(centerImage, data.centerImage, R.dimen.dimen_115, R.dimen.size_124)
            bottomSeparator?.let { separator ->
                ViewUtils.setupSeparator(separator, data.separatorData)
            }
            bottomButton?.let {
                it.updateVisibility(data.bottomButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            }
            // Half of the top image height, only when that height is a fixed positive size
            val topMargin = topCircularImage?.layoutParams?.height?.takeIf { it > 0 }?.div(2) ?: 0
            // This margin reads topCircularImage's height even when the Lottie branch has hidden
            // that view. For example, a height of 164 px pushes the title down 82 px, and a
            // MATCH_PARENT or WRAP_CONTENT height gives 0.
            ViewUtils.setMargins(title, top = topMargin)

            // The container's radius repeats the background image's rule, so both outlines share
            // one curve.
            if (container != null) {
                val cornerRadius = safeData.border?.radius?.let {
                    ViewUtils.dpToPx(it).toFloat()
                } ?: context.resources.getDimension(R.dimen.dimen_16)
                // Only the first border color draws the stroke; with no border or no colors the
                // stroke is transparent.
                val strokeColor = ViewUtils.getColorFromData(context, safeData.border?.colors?.firstOrNull())
                    ?: Color.TRANSPARENT
                // The stroke width comes from the border width in dp, or from the
                // corner_stroke_one resource in pixels when absent.
                val strokeWidth = safeData.border?.width?.let { ViewUtils.dpToPx(it) }
                    ?: context.resources.getDimensionPixelSize(R.dimen.corner_stroke_one)
                val backgroundColor = Color.TRANSPARENT

                ViewUtils.setRoundedRectBackground(
                    container,
                    backgroundColor,
                    cornerRadius,
                    strokeColor,
                    strokeWidth,
                    null
                )
            } else {
                // With no container, the snippet's own background is cleared instead.
                background = null
            }
            // Only an explicit true wraps the width; false or null fill the parent.
            container?.layoutParams?.width = if (data.isWidthWrapped == true) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }
}
