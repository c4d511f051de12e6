/*
 * Renders a rounded, bordered card with a title, a subtitle and two optional images, and reports
 * taps to an optional listener. The layout is inflated once in init, and setData then rebinds
 * every view from a V4ImageTextSnippetDataType4. For each image, setData chooses a Lottie
 * animation when a themed animation url is non-empty and a static image otherwise. Attaching to
 * the window resumes both Lottie views, and detaching pauses them. The click handler reads
 * snippetData when the tap happens, so it always sees the value from the most recent setData call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import androidx.constraintlayout.widget.ConstraintLayout

class V4ImageTextSnippetType4VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V4Type4ClickListener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V4ImageTextSnippetDataType4> {

    /**
     * Receives the data that was bound when the tap happened, and it can be null if setData was
     * last called with null.
     */
    interface V4Type4ClickListener {
        fun onV4ImageTextSnippetType4Clicked(snippetData: V4ImageTextSnippetDataType4?)
    }
    /**
     * Used for all eight corner radius values, so every corner gets the same base spacing radius.
     */
    private val spacingBase: Float = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()

    /**
     * setData assigns this before its null check, so passing null clears it while leaving the
     * views as they were.
     */
    var snippetData: V4ImageTextSnippetDataType4? = null
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val topLeftImageView: ZLottieImageView?
    private val rightImageView: ZLottieImageView?

    init {
        // Inflating with this as root attaches the layout's children, so the findViewById calls
        // below must come after this call.
        View.inflate(ctx, R.layout.layout_v4_image_text_snippet_type4, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        topLeftImageView = findViewById(R.id.top_left_image)
        rightImageView = findViewById(R.id.right_image)

        // Clips children to the view's outline, so image content stays inside the background shape
        // that setData applies.
        clipToOutline = true
        ViewUtils2.setViewMarginRes(this, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto)

        // The current data is read lazily at click time
        ViewUtils2.setLazyTrackedClickListener(
            this,
            { snippetData },
            { interaction?.onV4ImageTextSnippetType4Clicked(snippetData) }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the pause in onDetachedFromWindow, so a recycled or reattached card continues
        // its animations.
        topLeftImageView?.lottieAnimationView?.resumeAnimation()
        rightImageView?.lottieAnimationView?.resumeAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        topLeftImageView?.lottieAnimationView?.pauseAnimation()
        rightImageView?.lottieAnimationView?.pauseAnimation()
    }

    override fun setData(data: V4ImageTextSnippetDataType4?) {
        snippetData = data
        // Null data stops here, so the previous background, text and images stay on screen.
        if (data == null) return

        // Holds an x and a y radius for each of the four corners, which makes eight values.
        val cornerRadii = floatArrayOf(spacingBase, spacingBase, spacingBase, spacingBase, spacingBase, spacingBase, spacingBase, spacingBase)

        // Only the first entry of borderData.colors is used, and an absent or empty list falls
        // back to the transparent token.
        val borderColor = ViewUtils2.resolveColor(context, data.borderData?.colors?.let { getListItemOrNull(0, it) }) ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
        // A given width is in dp and is converted to px, while the fallback dimension is already
        // in px.
        val borderSize = data.borderData?.width?.let { ViewUtils2.dpToPxInt(it) } ?: resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        val gradientData = data.bgGradientData
        // A gradient takes precedence over bgColorData, and the same radii and border are passed
        // to both branches.
        this.let { rootView ->
            if (gradientData != null) {
                ViewVisibilityUtils.applyGradientDataDefault(rootView, gradientData, cornerRadii, borderColor, borderSize)
            } else {
                // If bgColorData cannot be resolved, the background falls back to sushi_white.
                val bgColor = rootView.context?.let { ViewUtils2.resolveColorData(it, data.bgColorData) } ?:
                    resources.getColor(R.color.sushi_white)

                ViewUtils2.applyStrokedCornerBackground(rootView, bgColor, cornerRadii, borderColor, borderSize)
            }
        }

        titleView?.apply {
            // The subtitle block below follows the same pattern, with a different number and grey
            // shade passed to ZTextData.create.
            StaticViewBinder.bindTextData(
                textView = this,
                textData = ZTextData.create(
                    22,
                    data.titleData,
                    colorResId = R.color.sushi_grey_900,
                ),
            )
        }

        subtitleView?.apply {
            StaticViewBinder.bindTextData(
                textView = this,
                textData = ZTextData.create(
                    12,
                    data.subtitleData,
                    colorResId = R.color.sushi_grey_700,
                ),
            )
        }

        if (data.topLeftImageData != null) {
            topLeftImageView?.visibility = VISIBLE
            val imageUrl = data.topLeftImageData?.animationData?.themedAnimationData?.url
            // Both children's visibility is reset on every bind, because a reused view may still
            // be showing the other mode from earlier data.
            if (!imageUrl.isNullOrEmpty()) {
                topLeftImageView?.imageView?.visibility = GONE
                topLeftImageView?.lottieAnimationView?.visibility = VISIBLE
                topLeftImageView?.lottieAnimationView?.setAnimationFromUrl(imageUrl)
                topLeftImageView?.lottieAnimationView?.playAnimation()
                topLeftImageView?.lottieAnimationView?.layoutParams?.let {
                    // Each dimension falls back on its own, so width null with height 40 gives a
                    // width from size_112 and a height of 40.
                    it.width = data.topLeftImageData?.width ?: resources.getDimensionPixelOffset(R.dimen.size_112)
                    it.height = data.topLeftImageData?.height ?: resources.getDimensionPixelOffset(R.dimen.size_32)
                }
            } else {
                topLeftImageView?.imageView?.visibility = VISIBLE
                topLeftImageView?.lottieAnimationView?.visibility = GONE
                topLeftImageView?.imageView?.layoutParams?.let {
                    it.width = data.topLeftImageData?.width ?: resources.getDimensionPixelOffset(R.dimen.size_112)
                    it.height = data.topLeftImageData?.height ?: resources.getDimensionPixelOffset(R.dimen.size_32)
                }
                ViewUtils2.loadImageOrHide(topLeftImageView?.imageView, data.topLeftImageData, null)
            }
        } else {
            // Hides the whole image container, not just one of its children.
            topLeftImageView?.visibility = GONE
        }

        if (data.rightImageData != null) {
            rightImageView?.visibility = VISIBLE
            val imageUrl = data.rightImageData?.animationData?.themedAnimationData?.url
            if (!imageUrl.isNullOrEmpty()) {
                rightImageView?.imageView?.visibility = GONE
                rightImageView?.lottieAnimationView?.visibility = VISIBLE
                rightImageView?.lottieAnimationView?.setAnimationFromUrl(imageUrl)
                // The repeat count defaults to 1, whereas the top-left animation never sets it and
                // keeps the value its view already had.
                rightImageView?.lottieAnimationView?.repeatCount = data.rightImageData?.animationData?.themedAnimationData?.repeatCount ?: 1
                rightImageView?.lottieAnimationView?.playAnimation()
                rightImageView?.lottieAnimationView?.layoutParams?.let {
                    // The right image defaults to size_72 for both width and height whenever the
                    // data leaves them null.
                    it.width = data.rightImageData?.width ?: resources.getDimensionPixelOffset(R.dimen.size_72)
                    it.height = data.rightImageData?.height ?: resources.getDimensionPixelOffset(R.dimen.size_72)
                }
            } else {
                rightImageView?.imageView?.visibility = VISIBLE
                rightImageView?.lottieAnimationView?.visibility = GONE
                rightImageView?.imageView?.layoutParams?.let {
                    it.width = data.rightImageData?.width ?: resources.getDimensionPixelOffset(R.dimen.size_72)
                    it.height = data.rightImageData?.height ?: resources.getDimensionPixelOffset(R.dimen.size_72)
                }
                ViewUtils2.loadImageOrHide(rightImageView?.imageView, data.rightImageData, null)
            }
        } else {
            // With no right image data, the whole right container is hidden.
            rightImageView?.visibility = GONE
        }
    }

}
