/*
 * Shows a bordered circular image, a title and optional selection overlays (tick icon, tinted
 * cover, overlay text and overlay image), all built from V2ImageTextSnippetDataType38. setData
 * sizes and binds the views, hides the tick and tint, and then lets updateCustomViewVisibility
 * decide whether to show them. It also adds or removes the overlay text and image children of
 * imageContainer, finding them by id so that a rebind reuses them. SnippetClickListener writes
 * isSelected back into the public data field and calls updateCustomViewVisibility on this view.
 * When showCustomView is true, onDraw fills a shape that bulges up around the image, using the
 * bounds saved by onSizeChanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * itemClickListener is a public field so that SnippetClickListener can call it. When it is null,
 * taps still update the selection visuals but nothing is reported.
 */
class ZV2ImageTextSnippetType38 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    @JvmField val itemClickListener: ItemClickListener? = null,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetDataType38> {

    val overlayTintView: ZCircularImageView
    private val imageView: ZCircularImageView
    private val imageContainer: FrameLayout
    val tickIcon: ZIconFontTextView
    private val overlayIcon: ZIconFontTextView
    private val titleView: ZTextView
    /**
     * rect holds this view's bounds as set in onSizeChanged, and path is rebuilt from it on every
     * onDraw.
     */
    private val paint: Paint
    private val path: Path
    private val rect: RectF

    init {
        // A ViewGroup skips onDraw unless this flag is cleared, so drawing starts on before any
        // data arrives. setShouldDraw can turn it off later.
        setWillNotDraw(false)
        val view =
            inflate(context, R.layout.layout_v2_image_text_snippet_type_38, this)
        overlayTintView = view.findViewById(R.id.overlayTintView)
        imageView = view.findViewById(R.id.pImageView)
        imageContainer = view.findViewById(R.id.image_container)
        tickIcon = view.findViewById(R.id.tick_icon)
        overlayIcon = view.findViewById(R.id.overlay_icon)
        titleView = view.findViewById(R.id.title)

        this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The image gets action 0, which only reports the tap, while the root gets action 1, which
        // toggles and then reports. A tap on the clickable image is consumed there and does not
        // reach the root.
        imageView.setOnClickListener(SnippetClickListener(this))
        ViewUtils2.setIconColor(
            ContextCompat.getColor(context, R.color.sushi_grey_400), overlayIcon,
            ContextCompat.getColor(context, R.color.sushi_grey_400), null)
        view.setOnClickListener(SnippetClickListener(this, 1))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
        paint.color = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        this.paint = paint
        path = Path()
        rect = RectF()
    }

    interface ItemClickListener {
        fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?)
    }
    private fun setOverlayIcon(data: V2ImageTextSnippetDataType38) {
        ViewUtils2.setIconData(overlayIcon, data.imageBottomRightIcon)
    }


    /**
     * Switches drawing and spacing together. With the curve drawn, the image and the overlay icon
     * get sushi_spacing_base margins; without it they get sushi_spacing_femto.
     */
    private fun setShouldDraw(shouldDraw: Boolean) {
        if (shouldDraw) {
            setWillNotDraw(false)
            ViewUtils2.setMarginsFromDimens(imageView, top = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_base)
            ViewUtils2.setMarginsFromDimens(overlayIcon, bottom = R.dimen.sushi_spacing_base)
        } else {
            setWillNotDraw(true)
            ViewUtils2.setMarginsFromDimens(imageView, top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
            ViewUtils2.setMarginsFromDimens(overlayIcon, bottom = R.dimen.sushi_spacing_femto)
        }
    }


    /**
     * Nothing changes when imageData is null, so the previous size and image stay. Both sides are
     * derived from imageData.width alone. For example, a width of 60 makes both the image and the
     * tint dpToPx(60) square, and a null width gives size_82 for both sides.
     */
    private fun setupImageView(item: V2ImageTextSnippetDataType38) {
        item.imageData?.let {
            (imageView.layoutParams as? LayoutParams)?.let { params ->
                if (params.width != it.width) {
                    params.width = it.width?.let { width -> ViewUtils2.dpToPx(width) } ?: imageView.resources.getDimensionPixelOffset(
                        R.dimen.size_82)
                    params.height = it.width?.let { width -> ViewUtils2.dpToPx(width) } ?: imageView.resources.getDimensionPixelOffset(
                        R.dimen.size_82)
                }
            }
            (overlayTintView.layoutParams as? LayoutParams)?.let { params ->
                if (params.width != it.width) {
                    params.width = it.width?.let { width -> ViewUtils2.dpToPx(width) } ?: overlayTintView.resources.getDimensionPixelOffset(
                        R.dimen.size_82)
                    params.height = it.width?.let { width -> ViewUtils2.dpToPx(width) } ?: overlayTintView.resources.getDimensionPixelOffset(
                        R.dimen.size_82)
                }
            }
            ViewUtils2.setImageData(imageView, item.imageData, null)
            ViewUtils2.setBorder(
                imageView.resources.getColor(R.color.sushi_white),
                imageView,
                imageView.resources.getColor(R.color.sushi_grey_300),
                imageView.resources.getDimensionPixelOffset(R.dimen.dimen_point_five))
        }
    }

    private fun setupTitle(item: V2ImageTextSnippetDataType38) {
        val titleTextData = ZTextData.create(23, item.titleData, defaultTextColorAttr = R.attr.color_text_default)
        ViewUtils2.setTextData(titleView, titleTextData)
    }

    /**
     * Only an explicit showCustomView == false allows the tick. So null data, a null
     * showCustomView or true all hide both views. Example: with false and isSelected true, both
     * views show; after a tap flips isSelected to false, both hide.
     */
    fun updateCustomViewVisibility(data: V2ImageTextSnippetDataType38?) {
        val shouldShowCheckMark = data?.showCustomView == false
        if (shouldShowCheckMark && data?.isSelected == true) {
            tickIcon.visibility = View.VISIBLE
            overlayTintView.visibility = View.VISIBLE
        } else {
            tickIcon.visibility = View.GONE
            overlayTintView.visibility = View.GONE
        }
    }

    // Draws the surface background with a raised curve around the centred image.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Integer division, so an odd image width rounds down (81 gives 40).
        val radius = imageView.width / 2
        val curveRadius = resources.getDimension(R.dimen.sushi_spacing_extra)
        val centerX = width / 2f
        // centerY is half of imageContainer's height, measured from this view's top edge.
        val centerY = imageContainer.height / 2f
        path.reset()
        path.moveTo(rect.left, rect.bottom)
        path.lineTo(rect.left, centerY + curveRadius)
        path.quadTo(rect.left, centerY, rect.left + curveRadius, centerY)
        // The flat edge stops four curve radii before the image's edge, and the two cubics then
        // rise to a peak at centerY - radius - curveRadius above centerX. Example: an 80 px image,
        // a curveRadius of 16 and a 120 px container give radius 40, centerY 60, a peak at y 4,
        // and a flat edge ending at centerX - 104.
        path.lineTo(centerX - radius - curveRadius * 4, centerY)
        path.cubicTo(centerX - radius - curveRadius / 4, centerY,
            centerX - radius - curveRadius, centerY - radius - curveRadius,
            centerX, centerY - radius - curveRadius)
        path.cubicTo(centerX + radius + curveRadius, centerY - radius - curveRadius,
            centerX + radius + curveRadius / 4, centerY,
            centerX + radius + curveRadius * 4, centerY)
        path.lineTo(rect.right - curveRadius, centerY)
        path.quadTo(rect.right, centerY, rect.right, centerY + curveRadius)
        path.lineTo(rect.right, rect.bottom)
        path.close()
        canvas.drawPath(path, paint)
        // The clip stays on the canvas after the fill, so later drawing on this canvas in the same
        // pass is limited to the shape.
        canvas.clipPath(path)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    /**
     * Public so that SnippetClickListener can read it and flip isSelected in place.
     */
    @JvmField
    var data: V2ImageTextSnippetDataType38? = null

    /**
     * Null data is stored, but every view keeps its previous content.
     */
    override fun setData(data: V2ImageTextSnippetDataType38?) {
        this.data = data
        data?.let {
            setupImageView(it)
            setupTitle(it)
            val tickIconData = it.selectedOverLayConfig?.icon
            ViewUtils2.setIconData(tickIcon, tickIconData)
            // The tick and the tint are made non-clickable so that taps on them pass through to
            // the views below.
            tickIcon.isClickable= false
            tickIcon.visibility = View.GONE
            overlayTintView.isClickable = false
            overlayTintView.visibility = View.GONE
            overlayTintView.alpha = 0.7f
            val colorBG = ViewUtils2.resolveColor(context, it.selectedOverLayConfig?.background)
            // Falls back to sushi_black when the overlay config gives no resolvable background.
            overlayTintView.setBackgroundColor(colorBG ?: ContextCompat.getColor(context, R.color.sushi_black))
            setOverlayIcon(it)
            // Runs after the hide above, so a selected item re-shows the tick and the tint on
            // every bind.
            updateCustomViewVisibility(data)
            var textShouldBeAdded = false
            // Reuses the overlay text view from an earlier bind when one exists. A new one is
            // created only otherwise, and textShouldBeAdded records that it still has to be
            // attached.
            val overlayTextView = imageContainer.findViewById<View>(R.id.overlay_text) ?: run {
                textShouldBeAdded = true
                ZTextView(context)
            }
            it.selectedOverLayConfig?.title?.let { textData ->
                (overlayTextView as ZTextView).id = R.id.overlay_text
                ViewUtils2.setTextData(overlayTextView, ZTextData.create(29, textData))
                // The 42sp size applies only when the title data sets no font.
                if(textData.font == null) {
                    overlayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_42sp))
                }
                overlayTextView.gravity = Gravity.CENTER
                // The gradient, when given, is drawn in place of the plain background colour.
                it.selectedOverLayConfig?.gradient?.let { gradient ->
                    ViewUtils2.setGradientBackground(overlayTextView, gradient, radius = resources.getDimension(R.dimen.size_68))
                } ?: ViewUtils2.setRoundedBackground(ViewUtils2.resolveColor(context, it.selectedOverLayConfig?.bgColor),
                    resources.getDimension(R.dimen.size_68), overlayTextView)
                if (textShouldBeAdded)
                    // A new overlay text view is attached as a size_110 square. A reused one keeps
                    // the size it already has.
                    imageContainer.addView(overlayTextView, LayoutParams(resources.getDimensionPixelOffset(R.dimen.size_110), resources.getDimensionPixelOffset(R.dimen.size_110)))
                ViewUtils2.setMargins(overlayTextView, R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_base)
            } ?: run {
                // Without a title, the existing view is detached. A freshly created view was never
                // attached, so removing it changes nothing.
                imageContainer.removeView(overlayTextView)
            }
            var overlayImageShouldBeAdded = false
            // Same reuse-by-id scheme as the overlay text, keyed on overlay_image.
            val overlayImageView = imageContainer.findViewById<View>(R.id.overlay_image) ?: run {
                overlayImageShouldBeAdded = true
                ZRoundedImageView(context)
            }
            it.selectedOverLayConfig?.image?.let { imageData ->
                (overlayImageView as ZRoundedImageView).id = R.id.overlay_image
                ViewUtils2.setImageData(overlayImageView, imageData, null)
                if (overlayImageShouldBeAdded)
                    // The size comes from imageData in dp, or size_110 when unset. It is applied
                    // only on first attach, so a later bind with different dimensions keeps the
                    // old size.
                    imageContainer.addView(overlayImageView,
                        LayoutParams(imageData.width?.let { ViewUtils2.dpToPx(it) } ?: resources.getDimensionPixelOffset(R.dimen.size_110),
                            imageData.height?.let { ViewUtils2.dpToPx(it) } ?: resources.getDimensionPixelOffset(R.dimen.size_110)))

                ViewUtils2.setMargins(overlayImageView,
                    R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_base)
            } ?: run {
                imageContainer.removeView(overlayImageView)
            }
            // Only true turns drawing on. Together with updateCustomViewVisibility, this means the
            // curve and the tick never show at the same time, and a null showCustomView gives
            // neither.
            setShouldDraw(it.showCustomView == true)
        }
    }

    companion object {
        /**
         * Used as SnippetClickListener's default action, which only reports the tap.
         */
        const val DEFAULT_VALUE = 0
    }
}
