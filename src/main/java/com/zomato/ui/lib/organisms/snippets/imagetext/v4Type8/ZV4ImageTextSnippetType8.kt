/*
 * Renders one ZV4ImageTextSnippetDataType8 as a padded ConstraintLayout with a title and two sized
 * images over a rounded background. The constructor inflates the layout and wires the click
 * listener once. setData then stores the item, binds the title, sizes each image through
 * bindImage, and paints either the gradient or a flat color. Taps go to the interaction with
 * whatever data was last set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV4ImageTextSnippetType8 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ZV4ImageTextSnippetInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV4ImageTextSnippetDataType8> {

    /**
     * Read by the click listener at tap time. It is null until setData runs, and null again after
     * setData(null).
     */
    var snippetData: ZV4ImageTextSnippetDataType8? = null
    private val titleView: StaticTextView
    private val leftImageView: ZRoundedImageView
    private val topImageView: ZRoundedImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v4_image_text_snippet_type_8, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.title)
        leftImageView = findViewById(R.id.left_image)
        topImageView = findViewById(R.id.top_image)
        val padding = context.resources.getDimensionPixelOffset(R.dimen.dimen_16)
        setPadding(padding, padding, padding, padding)
        // A tap does nothing while no data is set or no interaction was given.
        setOnClickListener { snippetData?.let { interaction?.onZV4ImageTextSnippetType8Clicked(it) } }
    }

    companion object {
        private const val TOP_IMAGE_ASPECT_RATIO_DEFAULT = 3.285f
    }

    /**
     * Height comes from imageData.height, converted from dp to px, and otherwise from the size_48
     * dimension. Width is height times the image's aspect ratio, or defaultAspectRatio when it has
     * none. For example, a top image with no ratio and a 48 px height gets a width of (48 *
     * 3.285).toInt() = 157.
     */
    private fun bindImage(defaultAspectRatio: Float, view: ZRoundedImageView, imageData: ImageData?) {
        val defaultWidth = context.resources.getDimensionPixelOffset(R.dimen.size_48)
        val height = imageData?.let { imageData.height?.let { height -> ViewUtils.dpToPx(height) } } ?: defaultWidth
        val aspectRatio = imageData?.aspectRatio ?: defaultAspectRatio
        val width = (height * aspectRatio).toInt()
        with(view) {
            this.layoutParams.height = height
            this.layoutParams.width = width
            ViewUtils.setImageData(view, imageData, null)
        }
    }

    /**
     * Default radius, replaced by the item's corner_radius (converted from dp to px) when that is
     * present.
     */
    private var cornerRadius = context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_extra)

    override fun setData(data: ZV4ImageTextSnippetDataType8?) {
        this.snippetData = data
        // Null data returns before any binding, so the views keep whatever they showed before.
        val dataLocal = data ?: return

        dataLocal.cornerRadius?.let { cornerRadius = ViewUtils.dpToPxFloat(it) }

        StaticViewBinder.bindTextData(
            titleView,
            ZTextData.create(13, dataLocal.titleData, null, null, null, null, null, R.attr.color_base_black)
        )

        bindImage(1f, leftImageView, dataLocal.leftImage)
        bindImage(TOP_IMAGE_ASPECT_RATIO_DEFAULT, topImageView, dataLocal.topImage)

        // A gradient takes precedence over bg_color. With neither, the background is transparent
        // but still uses the corner radius.
        if (dataLocal.gradient != null) {
            ImageUtils.setGradientBackground(this, dataLocal.gradient, cornerRadius)
        } else {
            ViewUtils.setBackgroundWithRadius(
                ViewUtils.getColorFromData(
                    context,
                    dataLocal.bgColor
                )
                    ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT),
                cornerRadius,
                this
            )
        }

    }
}
