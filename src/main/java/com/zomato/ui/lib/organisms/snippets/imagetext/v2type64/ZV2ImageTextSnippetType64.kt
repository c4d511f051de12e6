/*
 * A ConstraintLayout that inflates its layout and binds a V2ImageTextSnippetType64Data into a
 * sized main image, an overlay image, a bottom tag, a title and a subtitle. It then draws a
 * rounded, bordered background behind the title container. Child views are looked up once during
 * construction. The click listener forwards whatever currentData holds when the click happens, so
 * a click before any setData reports null. Each setData call replaces currentData, recomputes the
 * image size, rebinds every view, dispatches tracking at most once per data object and builds a
 * fresh background drawable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type64

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.lib.utils.setRoundedImageData

class ZV2ImageTextSnippetType64 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: V2ImageTextSnippetInteraction? = null
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
),
    DataBindable<V2ImageTextSnippetType64Data> {

    /**
     * Main-image size in pixels, used for any dimension the data leaves null.
     */
    val imageSize =
        context.resources.getDimensionPixelSize(R.dimen.size_100)
    /**
     * Written only by setData and read lazily by the click listener.
     */
    var currentData: V2ImageTextSnippetType64Data? = null

    val defaultCornerRadius: Float = context.resources.getDimension(R.dimen.sushi_spacing_base)
    /**
     * Also feeds the negative left inset of the title background.
     */
    val strokeWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    private val imageContainer: FrameLayout
    private val leftContainerImage: ZRoundedImageView
    private val imageBottomTag: ZTag
    private val leftOverlayImage: ZRoundedImageView
    private val subtitle: ZTextView
    private val title: ZTextView
    private val titleContainer: LinearLayout

    /**
     * Inflation must run first, because every findViewById below looks for children attached to
     * this layout.
     */
    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_64, this)
        imageContainer = findViewById(R.id.imageContainer)
        leftContainerImage = findViewById(R.id.left_container_image)
        imageBottomTag = findViewById(R.id.image_bottom_tag)
        leftOverlayImage = findViewById(R.id.left_overlay_image)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        titleContainer = findViewById(R.id.title_container)
        clipChildren = true
        clipToPadding = true
        // Fills the parent's width and wraps its content in height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setOnClickListener { interaction?.onV2ImageTextSnippetType64Clicked(currentData) }
    }

    override fun setData(data: V2ImageTextSnippetType64Data?) {
        currentData = data

        leftContainerImage?.let { image ->
            val layoutParams = image?.layoutParams as? LayoutParams

            layoutParams?.apply {
                // Each dimension is sized independently. For example, width 80 and height null
                // give dpToPx(80) by imageSize.
                val widthPx =
                    if (currentData?.imageData?.width != null) {
                        currentData?.imageData?.width?.let { ViewUtils2.dpToPx(it) } ?: imageSize
                    } else {
                        imageSize
                    }

                val heightPx =
                    if (currentData?.imageData?.height != null) {
                        currentData?.imageData?.height?.let { ViewUtils2.dpToPx(it) } ?: imageSize
                    } else {
                        imageSize
                    }

                // The existing params object is changed in place, and only when either dimension
                // differs.
                if (this.width != widthPx || this.height != heightPx) {
                    width = widthPx
                    height = heightPx
                }
            }
        }

        ViewUtils2.setImageData(leftContainerImage, currentData?.imageData, 1f)
        ViewUtils2.setTextData(
            title,
            ZTextData.Companion.create(44, currentData?.titleData, textColor = R.attr.color_text_default)
        )
        ViewUtils2.setTextData(
            subtitle,
            ZTextData.Companion.create(23, currentData?.subtitleData, textColor = R.attr.color_text_default)
        )

        // The orange resources are passed as the defaults for tag fill, border and text colour.
        imageBottomTag?.let { ZTag.bindIfTextPresent(it, 
            currentData?.bottomTagData,
            defaultTagColorRes = R.color.sushi_orange_050,
            defaultTagBorderColorRes = R.color.sushi_orange_500,
            defaultTextColorRes = R.color.sushi_orange_500
        ) }

        ViewUtils2.setImageData(leftOverlayImage, currentData?.overlayImageData, 1f)

        val createOverlayImage = currentData?.overlayImageData
        // This local size_64 value shadows the imageSize field for the rest of setData, so the
        // main-image sizing above still used the size_100 field.
        val imageSize = context.resources.getDimensionPixelSize(R.dimen.size_64)
        imageContainer.setRoundedImageData(
            leftOverlayImage,
            createOverlayImage,
            imageSize,
            false
        )

        (currentData as? BaseTrackingData)?.let {
            // The cast succeeds only for data that is also BaseTrackingData. The flag lives on the
            // data object, so binding the same instance again does not dispatch again.
            if (!it.isTracked) {
                // Tracking is skipped entirely while UiLibBridge.delegate is null, and isTracked
                // is only set once a delegate is present.
                UiLibBridge.delegate?.let { _ ->
                    it.isTracked = true
                    AnalyticsTrackingProvider().dispatchTrackingData(currentData)
                }
            }
        }

        // If a colour does not resolve, it becomes white. With no border_color, the stroke is
        // drawn white.
        val backgroundColor = ViewUtils2.resolveColor(context, currentData?.snippetBgColor)?.toInt() ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderColor = ViewUtils2.resolveColor(context, currentData?.borderColor)?.toInt() ?: ContextCompat.getColor(context, R.color.sushi_white)

        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(backgroundColor)

        // A zero radius leaves the corners square.
        if (defaultCornerRadius > 0) {
            gradientDrawable.cornerRadius = defaultCornerRadius
        }

        gradientDrawable.setStroke(strokeWidth, borderColor)

        val finalDrawable = LayerDrawable(arrayOf(gradientDrawable))
        // Negative left inset pulls the background's left edge out by the corner radius plus stroke width
        val leftInset = -(defaultCornerRadius.toInt() + strokeWidth)
        // For example, with a 12px radius and a 1px stroke, leftInset is -13, so the layer starts
        // 13px left of the container's edge.
        finalDrawable.setLayerInset(0, leftInset, 0, 0, 0)

        // Every bind installs a newly built drawable rather than reusing the previous one.
        titleContainer?.background = finalDrawable
    }
}
