/*
 * Renders the type-23 image-text card as a FrameLayout that inflates its layout once and then
 * rebinds on every setData call. setData stores the data, puts the two images and five text fields
 * into child views, resets the cached border gradient, recomputes cornerRadii and styles the
 * bottom container's background. dispatchDraw reads the stored data and cornerRadii after the
 * children have drawn, and strokes a gradient border around the bottom container. The border
 * therefore only appears once setData has supplied border data, and each new bind throws away the
 * previous item's gradient.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils.setMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV3ImageTextSnippetType23 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType23> {

    private var snippetData: V3ImageTextSnippetDataType23? = null
    /**
     * Cached result of ViewUtils.drawBorderGradient. It is passed back in on each draw, replaced
     * by whatever the call returns, and cleared in setData.
     */
    private var borderGradient: LinearGradient? = null
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val bgImageView: ZRoundedImageView
    private val topImageView: ZRoundedImageView
    private val bottomContainerView: LinearLayout
    /**
     * The path, rect and paint are reused on every draw rather than allocated inside dispatchDraw.
     * The paint only strokes outlines, so the border never fills the container.
     */
    private val clipPath = Path()
    private val clipBounds = Rect()
    private val borderPaint = Paint().apply { style = Paint.Style.STROKE }
    /**
     * Used as the border stroke width in dispatchDraw.
     */
    private val nanoSpacing = ViewUtils.resolveDimenPixelOffset(R.dimen.sushi_spacing_nano, context)

    private val defaultRadius = ViewUtils.intDpToPxInt(12)
    /**
     * Eight values, one x/y pair per corner, as Android radii arrays expect. Until setData runs,
     * every corner uses 12dp converted to pixels.
     */
    private var cornerRadii = FloatArray(8) { defaultRadius.toFloat() }

    init {
        // Passing this as the root attaches the inflated children directly to the snippet, so the
        // findViewById calls below resolve against them.
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_23, this)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        bgImageView = findViewById(R.id.bg_image)
        topImageView = findViewById(R.id.top_image)
        bottomContainerView = findViewById(R.id.bottom_container)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first, so the border stroke lands on top of the bottom container's
        // content.
        super.dispatchDraw(canvas)
        // The container's offsets inside the snippet become the margins. For example, with x=16,
        // y=200 and width and measuredWidth both 300, the margins are start 16, top 200, end
        // 300-(16+300)=-16 and bottom -200.
        snippetData?.bottomContainer?.borderData?.let { borderData ->
            borderGradient = ViewUtils.drawBorderGradient(
                view = bottomContainerView,
                canvas = canvas,
                borderData = borderData,
                borderPaint = borderPaint,
                clipPath = clipPath,
                clipRect = clipBounds,
                gradient = borderGradient,
                borderWidth = nanoSpacing,
                cornerRadii = cornerRadii,
                marginConfig = MarginConfigData(
                    marginStart = bottomContainerView.x.toInt(),
                    marginTop = bottomContainerView.y.toInt(),
                    marginEnd = bottomContainerView.width - (bottomContainerView.x.toInt() + bottomContainerView.measuredWidth),
                    marginBottom = -bottomContainerView.y.toInt()
                )
            )
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType23?) {
        // The data is stored before the null check, so a null bind stops the border from drawing
        // but leaves the child views showing their previous content.
        snippetData = data
        if (data == null) return
        // Clearing the cache makes the next draw build a new gradient from this item's border
        // rather than reuse the last one.
        borderGradient = null
        ViewUtils.loadZImageOrHide(
            imageView = bgImageView,
            imageData = ZImageData.fromImageData(data.bgImageData),
            aspectRatio = IMAGE_ASPECT_RADIO_TYPE_23
        )
        // The top image's aspect ratio is applied to the view first, falling back to 2.283 and
        // using size_60 horizontal padding. This is why the load that follows passes no ratio.
        ImageUtils.applyImageAspectRatio(
            view = topImageView,
            imageData = data.topImageData,
            fallbackAspectRatio = FALLBACK_ASPECT_RATIO,
            horizontalPaddingResId = R.dimen.size_60
        )
        ViewUtils.loadZImageOrHide(
            imageView = topImageView,
            imageData = ZImageData.fromImageData(data.topImageData),
            aspectRatio = null
        )
        // Title and subtitles 0 to 2 come from the bottom container, while subtitle3 reads the
        // top-level field. All of them default to black text.
        titleView.setMarkdownTextWithDefaults(
            textData = ZTextData.create(
                47,
                data.bottomContainer?.titleData,
                colorResId = R.color.color_black
            )
        )
        subtitleView.setMarkdownTextWithDefaults(
            textData = ZTextData.create(
                24,
                data.bottomContainer?.subtitleData,
                colorResId = R.color.color_black
            )
        )
        subtitle1View.setMarkdownTextWithDefaults(
            textData = ZTextData.create(
                14,
                data.bottomContainer?.subtitle1Data,
                colorResId = R.color.color_black
            )
        )
        subtitle2View.setMarkdownTextWithDefaults(
            textData = ZTextData.create(
                14,
                data.bottomContainer?.subtitle2Data,
                colorResId = R.color.color_black
            )
        )
        subtitle3View.setMarkdownTextWithDefaults(
            textData = ZTextData.create(
                11,
                data.subtitle3Data,
                colorResId = R.color.color_black
            )
        )
        // When subtitle3 has no alignment of its own, it aligns right.
        val subtitle3Alignment = data.subtitle3Data?.alignment ?: "right"
        subtitle3View.gravity = ViewUtils.alignmentToGravity(subtitle3Alignment)
        // A border radius is treated as dp and converted to pixels, so a radius of 8 becomes
        // dpToPxInt(8). Otherwise the default stays at 12dp in pixels.
        val radius = if(data.bottomContainer?.borderData?.radius != null) ViewUtils.dpToPxInt(data.bottomContainer?.borderData?.radius!!) else defaultRadius
        // Replacing the array here lets the background below and the next dispatchDraw use the
        // same corner radius.
        cornerRadii = FloatArray(8) { radius.toFloat() }
        // If the colour does not resolve, the background is removed, so a recycled view does not
        // keep the previous item's fill.
        ViewUtils.resolveColor(context, data.bottomContainer?.bgColor)?.let {
            ViewUtils.applyCornerRadii(bottomContainerView, it.toInt(), cornerRadii)
        } ?: bottomContainerView.setBackground(null)
    }

    companion object {
        /**
         * This fixed ratio applies to the background image, while 2.283 applies only when the top
         * image's data gives no usable ratio.
         */
        private const val IMAGE_ASPECT_RADIO_TYPE_23 = 1.176f
        private const val FALLBACK_ASPECT_RATIO = 2.283f
    }

}
