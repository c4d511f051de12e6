/*
 * Shows an image card with several tags that can be bound to V3ImageTextSnippetDataType67 and
 * shifted by a horizontal parallax offset, as a cell that inflates its layout asynchronously. Once
 * the layout named by layoutId is inflated, onViewInflated finds the image, the tags and the
 * container and installs the click listener. setData then loads the image, sets the corner radius,
 * fills and pads the tags and aligns the container. setParallaxOffset can be called any number of
 * times and only writes translation and alpha, based on the cell's current width. View references
 * stay null until inflation, and before that both binders change no view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import android.animation.FloatEvaluator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.ItemDataBinder
import com.zomato.ui.atomiclib.utils.rv.helper.RvLayoutHelper
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ImageTextClickListener
import com.zomato.ui.lib.snippets.ZImageTagView
import kotlin.math.abs

class ZV3ImageTextSnippetType67 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V3ImageTextSnippetType67Interaction? = null
) : AsyncCell(ctx, attrs, defStyle), ItemDataBinder<V3ImageTextSnippetDataType67>, RvLayoutHelper {

    /**
     * Filled by onViewInflated and null before that, which is why every use goes through a safe
     * call.
     */
    @JvmField
    var imageView: ZRoundedImageView? = null
    @JvmField
    var topTag: ZImageTagView? = null
    @JvmField
    var topLeftTag: ZImageTagView? = null
    @JvmField
    var tag: ZImageTagView? = null
    @JvmField
    var bottomTag: ZImageTagView? = null
    @JvmField
    var container: LinearLayout? = null

    /**
     * Last value passed to setData, kept even when it is null.
     */
    var snippetData: V3ImageTextSnippetDataType67? = null
    private val floatEvaluator = FloatEvaluator()
    private val interpolator = LinearOutSlowInInterpolator()
    /**
     * getDimension already returns pixels, so unlike the radii from data this value is not passed
     * through dpToPx.
     */
    private val defaultCornerRadius = context.resources.getDimension(
        com.zomato.ui.atomiclib.R.dimen.sushi_spacing_extra
    )

    /**
     * Pixel paddings: mini and nano pad the three small tags, macro and micro pad the main tag.
     */
    private val spacingNano = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val spacingMicro = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    private val spacingMini = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val spacingMacro = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    override val layoutId: Int
        get() = R.layout.layout_v3_image_text_snippet_type_67

    override fun onViewInflated(itemView: View) {
        tag = findViewById(R.id.tag)
        topTag = findViewById(R.id.top_tag)
        topLeftTag = findViewById(R.id.top_left_tag)
        bottomTag = findViewById(R.id.bottom_tag)
        imageView = findViewById(R.id.image)
        container = findViewById(R.id.container)
        // Clicks on the whole cell go through ImageTextClickListener.
        setOnClickListener(ImageTextClickListener(this, 3))
    }

    /**
     * Last clamped offset, returned by getParallaxOffset.
     */
    private var parallaxOffset = 0f
    /**
     * Tag shift per unit of width is 1.5 for positive offsets and 0.35 for negative ones; the
     * image moves one third of the width per unit of offset.
     */
    private val rightParallaxFactor = 1.5f
    private val leftParallaxFactor = 0.35f
    private val imageShiftFactor = 1f / 3f

    // Image alpha at offset 0 and at offset -1 or 1
    private val startAlpha = 1f
    private val endAlpha = 0.8f

    fun getParallaxOffset(): Float = parallaxOffset

    // Offset is clamped to [-1, 1]; its sign picks the tag shift curve and factor
    override fun setParallaxOffset(offset: Float) {
        // Clamping keeps every shift and alpha below within the values reached at -1 and 1.
        parallaxOffset = offset.coerceIn(-1f, 1f)
        val sign = if (parallaxOffset < 0) -1f else 1f
        val absOffset = abs(parallaxOffset)

        val viewWidth = width

        // Both branches give 0 at offset 0, and they give -1 at offset -1 and 1 at offset 1, since
        // the interpolator maps 0 to 0 and 1 to 1. The positive branch runs the curve backward, so
        // tags start slowly and speed up toward 1.
        val parallaxOutput = if (sign == -1f) {
            -interpolator.getInterpolation(absOffset)
        } else {
            1f - interpolator.getInterpolation(1f - absOffset)
        }

        // Example: width 400 and output 0.5 give 300 px on the right path and 70 px on the left
        // path.
        val parallaxXRight = parallaxOutput * viewWidth * rightParallaxFactor
        val parallaxXLeft = parallaxOutput * viewWidth * leftParallaxFactor

        // Only one of the two values is applied: negative offsets move the tags by the smaller
        // left factor, all others by the right factor.
        if (sign == -1f) {
            topTag?.translationX = parallaxXLeft
            tag?.translationX = parallaxXLeft
            bottomTag?.translationX = parallaxXLeft
        } else {
            topTag?.translationX = parallaxXRight
            tag?.translationX = parallaxXRight
            bottomTag?.translationX = parallaxXRight
        }

        // Shift the image against the offset direction
        val imageTranslation = -(sign * absOffset * viewWidth * imageShiftFactor)
        // Example: offset 0.6 on a 300 px cell gives -60 px, and offset -0.6 gives +60 px.
        imageView?.translationX = imageTranslation

        // Alpha goes linearly from startAlpha to endAlpha as absOffset goes 0 to 1
        val alpha = floatEvaluator.evaluate(absOffset, startAlpha, endAlpha)
        // Example: absOffset 0.5 gives alpha 0.9; because of the clamp the value never drops below
        // 0.8.
        imageView?.alpha = alpha
    }

    /**
     * A null argument stores null and returns before touching any view, so the views keep what
     * they last showed.
     */
    override fun setData(data: V3ImageTextSnippetDataType67?) {
        snippetData = data
        if (data == null) return
        ViewUtils2.setImageData(
            imageView, data.imageData,
            null
        )

        // Radius precedence is border radius, then cornerRadius, both converted from dp to pixels,
        // then the default dimension.
        val borderRadius = data.border?.radius?.let {
            ViewUtils2.dpToPx(it)
        } ?: run {
            data.cornerRadius?.let {
                ViewUtils2.dpToPx(it)
            } ?: defaultCornerRadius
        }

        ViewUtils2.applyCornerRadius(0, borderRadius, this)

        // Three tags come from bottomContainer and one from the top level, and each one is
        // followed by explicit padding.
        topTag?.applyTagWithDefaults(data.bottomContainer?.topTag)
        topTag?.setPadding(spacingMini, spacingNano, spacingMini, spacingNano)

        topLeftTag?.applyTagWithDefaults(data.topLeftTag)
        topLeftTag?.setPadding(spacingMini, spacingNano, spacingMini, spacingNano)

        bottomTag?.applyTagWithDefaults(data.bottomContainer?.bottomTag)
        bottomTag?.setPadding(spacingMini, spacingNano, spacingMini, spacingNano)

        tag?.applyTagWithDefaults(data.bottomContainer?.tag)
        tag?.setPadding(spacingMacro, spacingMicro, spacingMacro, spacingMicro)

        // A null alignment, or any string other than "left" or "right", centers the container; the
        // bias places the container within its constraints, while gravity aligns its children.
        when (data.bottomContainer?.alignment) {
            "left" -> {
               // The params are assigned back so that the bias change takes effect on the next
               // layout pass.
               val layoutParams = container?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.horizontalBias = 0f
                container?.gravity = Gravity.START
                container?.layoutParams = layoutParams
            }

            "right" -> {
                val layoutParams = container?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.horizontalBias = 1f
                container?.gravity = Gravity.END
                container?.layoutParams = layoutParams
            }

            else -> {
                val layoutParams = container?.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.horizontalBias = 0.5f
                container?.gravity = Gravity.CENTER
                container?.layoutParams = layoutParams
            }
        }
    }
}
